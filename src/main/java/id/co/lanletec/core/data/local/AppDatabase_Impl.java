package id.co.lanletec.core.data.local;

import androidx.room.RoomDatabase;
import androidx.room.i_2;
import androidx.room.n0_2;
import androidx.room.o_2;

import id.co.lanletec.features.order.data.dao.CreateOrderDao;
import id.co.lanletec.features.order.data.dao.CreateOrderDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r1.f_2;
import s1.g_2;
import s1.h_2;

/**
 * Database implementation with one lazily created CreateOrderDao and five tables. The table list
 * in g(), the CREATE statements, the DROP statements and the column checks in the open callback
 * all name the same five tables, so adding or renaming one means changing all four places.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in createOrderDao() sees a fully constructed DAO once
   * another thread has stored it.
   */
  private volatile CreateOrderDao createOrderDao;

  @Override
  public CreateOrderDao createOrderDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two racing threads from each creating one. Each database
    // object therefore hands out only one DAO instance.
    if (createOrderDao != null) {
      return createOrderDao;
    } else {
      synchronized(this) {
        if(createOrderDao == null) {
          createOrderDao = new CreateOrderDaoImpl(this);
        }
        return createOrderDao;
      }
    }
  }

  @Override
  protected o_2 g() {
    // Capacity 0 because no shadow tables or views are declared. Both maps stay empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, shadowTablesMap, viewTables, "create_order_log","address_order","catalog_order","courier_order","pick_up_time_order");
  }

  @Override
  protected h_2 h(i_2 configuration) {
    // The callback hooks below create, drop and check the schema. Its constructor argument 6 and
    // the two strings after the callback are passed through unchanged.
    final n0_2 _openCallback = new n0_2(configuration, new n0_2.b_2(6) {
      // Every statement uses IF NOT EXISTS, so running this against a file that already has the
      // tables leaves them untouched rather than failing.
      @Override
      public void a(g_2 _db) {
        // Every column is NOT NULL, and id is the only primary key. Each column name, type and
        // nullability here must match the expectations built in g() for the same table, or that
        // check returns false.
        _db.h("CREATE TABLE IF NOT EXISTS `create_order_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `prevRoute` TEXT NOT NULL, `currentRoute` TEXT NOT NULL, `shipmentType` TEXT NOT NULL, `shipmentServiceType` TEXT NOT NULL, `codType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.h("CREATE TABLE IF NOT EXISTS `address_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `notes` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `subDistrictId` INTEGER NOT NULL, `postalCode` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `generatedAddress` TEXT NOT NULL, `contactName` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `isDefaultRtsAddress` INTEGER NOT NULL, `isDefaultSenderAddress` INTEGER NOT NULL, `buyerScore` INTEGER NOT NULL, `isWhatsappActive` INTEGER NOT NULL)");
        _db.h("CREATE TABLE IF NOT EXISTS `catalog_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `userMsisdn` TEXT NOT NULL, `packageDesc` TEXT NOT NULL, `packageTypeId` INTEGER NOT NULL, `packageTypeName` TEXT NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `width` REAL NOT NULL, `length` REAL NOT NULL, `notes` TEXT NOT NULL, `weightMeasurementUnitId` INTEGER NOT NULL, `volumeMeasurementUnitId` INTEGER NOT NULL, `weightMeasurementUnitName` TEXT NOT NULL, `volumeMeasurementUnitName` TEXT NOT NULL, `weightMeasurementUnitAlias` TEXT NOT NULL, `volumeMeasurementUnitAlias` TEXT NOT NULL, `useInsurance` INTEGER NOT NULL, `packagePrice` INTEGER NOT NULL)");
        _db.h("CREATE TABLE IF NOT EXISTS `courier_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `adminFee` INTEGER NOT NULL, `adminFeeInsurance` INTEGER NOT NULL, `adminFeeShipmentPrice` INTEGER NOT NULL, `adminFeeTotalPrice` INTEGER NOT NULL, `availableForPickupToday` INTEGER NOT NULL, `codFee` INTEGER NOT NULL, `codFeeWithoutTax` INTEGER NOT NULL, `codTax` INTEGER NOT NULL, `codPrice` INTEGER NOT NULL, `compulsoryInsurance` INTEGER NOT NULL, `destinationSubDistrict` INTEGER NOT NULL, `duration` TEXT NOT NULL, `insurancePercentage` REAL NOT NULL, `insurancePrice` INTEGER NOT NULL, `isFlatRate` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `isValidMaxCodAmount` INTEGER NOT NULL, `itemPrice` INTEGER NOT NULL, `logisticId` INTEGER NOT NULL, `logisticLogoUrl` TEXT NOT NULL, `logisticName` TEXT NOT NULL, `maxDuration` INTEGER NOT NULL, `minDuration` INTEGER NOT NULL, `minItemValueForInsurance` INTEGER NOT NULL, `originSubDistrict` INTEGER NOT NULL, `platformCashbackMaxAmount` INTEGER NOT NULL, `platformCashbackMinShipmentPrice` INTEGER NOT NULL, `platformCashbackPercentage` INTEGER NOT NULL, `platformCashbackPrice` INTEGER NOT NULL, `platformDiscount` INTEGER NOT NULL, `platformDiscountMaxAmount` INTEGER NOT NULL, `platformDiscountMinShipmentPrice` INTEGER NOT NULL, `platformDiscountPercentage` REAL NOT NULL, `rank` INTEGER NOT NULL, `rateCode` TEXT NOT NULL, `rateId` INTEGER NOT NULL, `rateName` TEXT NOT NULL, `rateType` TEXT NOT NULL, `rateTypeName` TEXT NOT NULL, `s` TEXT NOT NULL, `shipmentPrice` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `disbursement` INTEGER NOT NULL, `volumeWeight` REAL NOT NULL, `weight` INTEGER NOT NULL, `performanceRate` INTEGER NOT NULL, `successRate` INTEGER NOT NULL)");
        _db.h("CREATE TABLE IF NOT EXISTS `pick_up_time_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `date` TEXT NOT NULL, `condition` INTEGER NOT NULL, `cutOff` INTEGER NOT NULL, `endAt` TEXT NOT NULL, `startAt` TEXT NOT NULL, `timeRange` TEXT NOT NULL, `cutOffTime` TEXT NOT NULL, `maxPickupTime` TEXT NOT NULL)");
        // Holds a single row keyed by id 42. INSERT OR REPLACE overwrites that row instead of
        // failing on a second run.
        _db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is identical to the first string passed after the callback below. The two
        // must change together.
        _db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43427c376574eacfdc8c65e915c0ef74')");
      }

      @Override
      public void b(g_2 _db) {
        _db.h("DROP TABLE IF EXISTS `create_order_log`");
        _db.h("DROP TABLE IF EXISTS `address_order`");
        _db.h("DROP TABLE IF EXISTS `catalog_order`");
        _db.h("DROP TABLE IF EXISTS `courier_order`");
        _db.h("DROP TABLE IF EXISTS `pick_up_time_order`");
        // The callback list may be null, in which case nothing is forwarded. The size is read once
        // before the loop, so callbacks added during the loop are not visited.
        final List<RoomDatabase.b_2> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        final List<RoomDatabase.b_2> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.x(_db);
        final List<RoomDatabase.b_2> callbacks = AppDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        r1.b_2.b(_db);
      }

      @Override
      public n0_2.c_2 g(g_2 _db) {
        // The capacity of 8 equals the column count of create_order_log. Entries are keyed by
        // column name, so a repeated name would silently replace the earlier entry and drop a
        // column from the check.
        final HashMap<String, f_2.a_2> _columnsCreateOrderLog = new HashMap<String, f_2.a_2>(8);
        // id is the only column whose fourth argument is 1. This lines up with it being the sole
        // PRIMARY KEY in the CREATE statement; all other columns pass 0.
        _columnsCreateOrderLog.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCreateOrderLog.put("draftKey", new f_2.a_2("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCreateOrderLog.put("prevRoute", new f_2.a_2("prevRoute", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("currentRoute", new f_2.a_2("currentRoute", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("shipmentType", new f_2.a_2("shipmentType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("shipmentServiceType", new f_2.a_2("shipmentServiceType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("codType", new f_2.a_2("codType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("createdAt", new f_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        // The foreign key and index sets are empty because the CREATE statements declare none. An
        // index added to the DDL must also be added here, or the comparison fails.
        final HashSet<f_2.c_2> _foreignKeysCreateOrderLog = new HashSet<f_2.c_2>(0);
        final HashSet<f_2.e_2> _indicesCreateOrderLog = new HashSet<f_2.e_2>(0);
        final f_2 _infoCreateOrderLog = new f_2("create_order_log", _columnsCreateOrderLog, _foreignKeysCreateOrderLog, _indicesCreateOrderLog);
        final f_2 _existingCreateOrderLog = f_2.a(_db, "create_order_log");
        if (!_infoCreateOrderLog.equals(_existingCreateOrderLog)) {
          return new n0_2.c_2(false, "create_order_log(id.co.lanletec.features.order.data.model.CreateOrderLogModel).\n"
                  + " Expected:\n" + _infoCreateOrderLog + "\n"
                  + " Found:\n" + _existingCreateOrderLog);
        }
        // 18 columns, matching the address_order CREATE statement one for one.
        final HashMap<String, f_2.a_2> _columnsAddressOrder = new HashMap<String, f_2.a_2>(18);
        _columnsAddressOrder.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAddressOrder.put("draftKey", new f_2.a_2("draftKey", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("address", new f_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("notes", new f_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("latitude", new f_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsAddressOrder.put("longitude", new f_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsAddressOrder.put("subDistrictId", new f_2.a_2("subDistrictId", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("postalCode", new f_2.a_2("postalCode", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("msisdn", new f_2.a_2("msisdn", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("generatedAddress", new f_2.a_2("generatedAddress", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("contactName", new f_2.a_2("contactName", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("typeId", new f_2.a_2("typeId", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("typeName", new f_2.a_2("typeName", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("isDefaultRtsAddress", new f_2.a_2("isDefaultRtsAddress", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("isDefaultSenderAddress", new f_2.a_2("isDefaultSenderAddress", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("buyerScore", new f_2.a_2("buyerScore", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("isWhatsappActive", new f_2.a_2("isWhatsappActive", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.c_2> _foreignKeysAddressOrder = new HashSet<f_2.c_2>(0);
        final HashSet<f_2.e_2> _indicesAddressOrder = new HashSet<f_2.e_2>(0);
        final f_2 _infoAddressOrder = new f_2("address_order", _columnsAddressOrder, _foreignKeysAddressOrder, _indicesAddressOrder);
        final f_2 _existingAddressOrder = f_2.a(_db, "address_order");
        if (!_infoAddressOrder.equals(_existingAddressOrder)) {
          return new n0_2.c_2(false, "address_order(id.co.lanletec.features.order.data.model.AddressOrderModel).\n"
                  + " Expected:\n" + _infoAddressOrder + "\n"
                  + " Found:\n" + _existingAddressOrder);
        }
        // 20 columns, matching the catalog_order CREATE statement.
        final HashMap<String, f_2.a_2> _columnsCatalogOrder = new HashMap<String, f_2.a_2>(20);
        _columnsCatalogOrder.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCatalogOrder.put("draftKey", new f_2.a_2("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("addressId", new f_2.a_2("addressId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("userMsisdn", new f_2.a_2("userMsisdn", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("packageDesc", new f_2.a_2("packageDesc", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("packageTypeId", new f_2.a_2("packageTypeId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("packageTypeName", new f_2.a_2("packageTypeName", "TEXT", true, 0, null, 1));
        // weight is REAL in catalog_order but INTEGER in courier_order. Each expectation must
        // follow its own table's DDL, not the other table's.
        _columnsCatalogOrder.put("weight", new f_2.a_2("weight", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("height", new f_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("width", new f_2.a_2("width", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("length", new f_2.a_2("length", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("notes", new f_2.a_2("notes", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitId", new f_2.a_2("weightMeasurementUnitId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitId", new f_2.a_2("volumeMeasurementUnitId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitName", new f_2.a_2("weightMeasurementUnitName", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitName", new f_2.a_2("volumeMeasurementUnitName", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitAlias", new f_2.a_2("weightMeasurementUnitAlias", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitAlias", new f_2.a_2("volumeMeasurementUnitAlias", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("useInsurance", new f_2.a_2("useInsurance", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("packagePrice", new f_2.a_2("packagePrice", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.c_2> _foreignKeysCatalogOrder = new HashSet<f_2.c_2>(0);
        final HashSet<f_2.e_2> _indicesCatalogOrder = new HashSet<f_2.e_2>(0);
        final f_2 _infoCatalogOrder = new f_2("catalog_order", _columnsCatalogOrder, _foreignKeysCatalogOrder, _indicesCatalogOrder);
        final f_2 _existingCatalogOrder = f_2.a(_db, "catalog_order");
        if (!_infoCatalogOrder.equals(_existingCatalogOrder)) {
          return new n0_2.c_2(false, "catalog_order(id.co.lanletec.features.order.data.model.CatalogOrderModel).\n"
                  + " Expected:\n" + _infoCatalogOrder + "\n"
                  + " Found:\n" + _existingCatalogOrder);
        }
        // 50 columns, matching the courier_order CREATE statement. This is the longest list, so it
        // is the easiest place for the DDL and the expectations to drift apart.
        final HashMap<String, f_2.a_2> _columnsCourierOrder = new HashMap<String, f_2.a_2>(50);
        _columnsCourierOrder.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCourierOrder.put("draftKey", new f_2.a_2("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("addressId", new f_2.a_2("addressId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFee", new f_2.a_2("adminFee", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeInsurance", new f_2.a_2("adminFeeInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeShipmentPrice", new f_2.a_2("adminFeeShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeTotalPrice", new f_2.a_2("adminFeeTotalPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("availableForPickupToday", new f_2.a_2("availableForPickupToday", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codFee", new f_2.a_2("codFee", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codFeeWithoutTax", new f_2.a_2("codFeeWithoutTax", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codTax", new f_2.a_2("codTax", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codPrice", new f_2.a_2("codPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("compulsoryInsurance", new f_2.a_2("compulsoryInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("destinationSubDistrict", new f_2.a_2("destinationSubDistrict", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("duration", new f_2.a_2("duration", "TEXT", true, 0, null, 1));
        // insurancePercentage and platformDiscountPercentage are REAL, while
        // platformCashbackPercentage is INTEGER. Each type mirrors the DDL exactly.
        _columnsCourierOrder.put("insurancePercentage", new f_2.a_2("insurancePercentage", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("insurancePrice", new f_2.a_2("insurancePrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isFlatRate", new f_2.a_2("isFlatRate", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isRecommended", new f_2.a_2("isRecommended", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isValidMaxCodAmount", new f_2.a_2("isValidMaxCodAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("itemPrice", new f_2.a_2("itemPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("logisticId", new f_2.a_2("logisticId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("logisticLogoUrl", new f_2.a_2("logisticLogoUrl", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("logisticName", new f_2.a_2("logisticName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("maxDuration", new f_2.a_2("maxDuration", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("minDuration", new f_2.a_2("minDuration", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("minItemValueForInsurance", new f_2.a_2("minItemValueForInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("originSubDistrict", new f_2.a_2("originSubDistrict", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackMaxAmount", new f_2.a_2("platformCashbackMaxAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackMinShipmentPrice", new f_2.a_2("platformCashbackMinShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackPercentage", new f_2.a_2("platformCashbackPercentage", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackPrice", new f_2.a_2("platformCashbackPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscount", new f_2.a_2("platformDiscount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountMaxAmount", new f_2.a_2("platformDiscountMaxAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountMinShipmentPrice", new f_2.a_2("platformDiscountMinShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountPercentage", new f_2.a_2("platformDiscountPercentage", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("rank", new f_2.a_2("rank", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("rateCode", new f_2.a_2("rateCode", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateId", new f_2.a_2("rateId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("rateName", new f_2.a_2("rateName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateType", new f_2.a_2("rateType", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateTypeName", new f_2.a_2("rateTypeName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("s", new f_2.a_2("s", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("shipmentPrice", new f_2.a_2("shipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("totalPrice", new f_2.a_2("totalPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("disbursement", new f_2.a_2("disbursement", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("volumeWeight", new f_2.a_2("volumeWeight", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("weight", new f_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("performanceRate", new f_2.a_2("performanceRate", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("successRate", new f_2.a_2("successRate", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.c_2> _foreignKeysCourierOrder = new HashSet<f_2.c_2>(0);
        final HashSet<f_2.e_2> _indicesCourierOrder = new HashSet<f_2.e_2>(0);
        final f_2 _infoCourierOrder = new f_2("courier_order", _columnsCourierOrder, _foreignKeysCourierOrder, _indicesCourierOrder);
        final f_2 _existingCourierOrder = f_2.a(_db, "courier_order");
        if (!_infoCourierOrder.equals(_existingCourierOrder)) {
          return new n0_2.c_2(false, "courier_order(id.co.lanletec.features.order.data.model.CourierOrderModel).\n"
                  + " Expected:\n" + _infoCourierOrder + "\n"
                  + " Found:\n" + _existingCourierOrder);
        }
        // 11 columns, matching the pick_up_time_order CREATE statement.
        final HashMap<String, f_2.a_2> _columnsPickUpTimeOrder = new HashMap<String, f_2.a_2>(11);
        _columnsPickUpTimeOrder.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPickUpTimeOrder.put("draftKey", new f_2.a_2("draftKey", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("addressId", new f_2.a_2("addressId", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("date", new f_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("condition", new f_2.a_2("condition", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("cutOff", new f_2.a_2("cutOff", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("endAt", new f_2.a_2("endAt", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("startAt", new f_2.a_2("startAt", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("timeRange", new f_2.a_2("timeRange", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("cutOffTime", new f_2.a_2("cutOffTime", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("maxPickupTime", new f_2.a_2("maxPickupTime", "TEXT", true, 0, null, 1));
        final HashSet<f_2.c_2> _foreignKeysPickUpTimeOrder = new HashSet<f_2.c_2>(0);
        final HashSet<f_2.e_2> _indicesPickUpTimeOrder = new HashSet<f_2.e_2>(0);
        final f_2 _infoPickUpTimeOrder = new f_2("pick_up_time_order", _columnsPickUpTimeOrder, _foreignKeysPickUpTimeOrder, _indicesPickUpTimeOrder);
        final f_2 _existingPickUpTimeOrder = f_2.a(_db, "pick_up_time_order");
        if (!_infoPickUpTimeOrder.equals(_existingPickUpTimeOrder)) {
          return new n0_2.c_2(false, "pick_up_time_order(id.co.lanletec.features.order.data.model.PickUpTimeOrderModel).\n"
                  + " Expected:\n" + _infoPickUpTimeOrder + "\n"
                  + " Found:\n" + _existingPickUpTimeOrder);
        }
        // Reached only when all five tables matched their expected descriptions.
        return new n0_2.c_2(true, null);
      }
    }, "43427c376574eacfdc8c65e915c0ef74", "bb1007e92927e72a22467ed1bb34f3b7");
    // The open callback reaches the helper only through this builder, so the hooks above run only
    // through the helper returned here.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    // The helper comes from the factory in configuration.c. This method does not open or touch the
    // database itself.
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<q1.a_2> j(Map<Class<Object>, Object> autoMigrationSpecs) {
    return new ArrayList<q1.a_2>();
  }

  @Override
  public Set<Class<Object>> p() {
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CreateOrderDao.class, CreateOrderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
