/*
 * Stores order-draft data in five SQLite tables through Room and hands out a single CreateOrderDao
 * per database object. createOpenHelper wires a RoomOpenHelper delegate into the platform open
 * helper, and opening a file then runs createAllTables and onCreate for a new file, or the
 * configured migrations and onValidateSchema for an older one. onOpen runs on every open: it
 * records the connection, starts change tracking and then notifies registered callbacks.
 * clearAllTables empties all five tables in one transaction and then compacts the file. The DAO is
 * built lazily from this object, so it shares the same open helper and invalidation tracker.
 */
package id.co.lanletec.core.data.local;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import id.co.lanletec.features.order.data.dao.CreateOrderDao;
import id.co.lanletec.features.order.data.dao.CreateOrderDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Database implementation with one lazily created CreateOrderDao and five tables. The table list
 * in createInvalidationTracker(), the CREATE statements, the DROP statements and the column checks in the open callback
 * all name the same five tables, so adding or renaming one means changing all four places.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile because createOrderDao reads this field without a lock. Another thread must see
   * either null or a fully constructed DAO, never a half-built one.
   */
  private volatile CreateOrderDao createOrderDao;

  /**
   * Uses double-checked locking. Once the field is set, calls return it without locking, and every
   * caller gets the same CreateOrderDaoImpl for the life of this database object.
   */
  @Override
  public CreateOrderDao createOrderDao() {
    if (createOrderDao != null) {
      return createOrderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above. Only the first
        // one to enter builds the DAO, and the second returns that instance instead of replacing
        // it.
        if(createOrderDao == null) {
          createOrderDao = new CreateOrderDaoImpl(this);
        }
        return createOrderDao;
      }
    }
  }

  /**
   * Deletes every row but keeps the tables and room_master_table. assertNotMainThread makes the
   * call fail on the main thread unless the builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction rolls back
      // and no table is left half cleared.
      super.beginTransaction();
      // No table declares a foreign key (the validation below expects empty foreign-key sets), so
      // the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `create_order_log`");
      _db.execSQL("DELETE FROM `address_order`");
      _db.execSQL("DELETE FROM `catalog_order`");
      _db.execSQL("DELETE FROM `courier_order`");
      _db.execSQL("DELETE FROM `pick_up_time_order`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction never stays open. The checkpoint and
      // VACUUM still run after a rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction only closed the nested level, so this check skips the VACUUM
      // instead of letting it fail.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Observers and LiveData or Flow queries are told about changes only for the table names listed
   * here, and they must match the real table names exactly. Both maps are empty because the schema
   * has no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "create_order_log","address_order","catalog_order","courier_order","pick_up_time_order");
  }

  /**
   * The delegate's version is 6, so a file at a lower version goes through the configured
   * migrations before onValidateSchema runs. The first of the two strings passed after the
   * delegate must equal the value written into room_master_table in createAllTables, or opening an
   * existing file fails.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Called only for a brand-new file. IF NOT EXISTS keeps it from failing if one of the tables
      // is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and id is the only primary key. Each column name, type and
        // nullability here must match the expectations built in onValidateSchema() for the same table, or that
        // check returns false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `create_order_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `prevRoute` TEXT NOT NULL, `currentRoute` TEXT NOT NULL, `shipmentType` TEXT NOT NULL, `shipmentServiceType` TEXT NOT NULL, `codType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `notes` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `subDistrictId` INTEGER NOT NULL, `postalCode` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `generatedAddress` TEXT NOT NULL, `contactName` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `isDefaultRtsAddress` INTEGER NOT NULL, `isDefaultSenderAddress` INTEGER NOT NULL, `buyerScore` INTEGER NOT NULL, `isWhatsappActive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `catalog_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `userMsisdn` TEXT NOT NULL, `packageDesc` TEXT NOT NULL, `packageTypeId` INTEGER NOT NULL, `packageTypeName` TEXT NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `width` REAL NOT NULL, `length` REAL NOT NULL, `notes` TEXT NOT NULL, `weightMeasurementUnitId` INTEGER NOT NULL, `volumeMeasurementUnitId` INTEGER NOT NULL, `weightMeasurementUnitName` TEXT NOT NULL, `volumeMeasurementUnitName` TEXT NOT NULL, `weightMeasurementUnitAlias` TEXT NOT NULL, `volumeMeasurementUnitAlias` TEXT NOT NULL, `useInsurance` INTEGER NOT NULL, `packagePrice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courier_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `adminFee` INTEGER NOT NULL, `adminFeeInsurance` INTEGER NOT NULL, `adminFeeShipmentPrice` INTEGER NOT NULL, `adminFeeTotalPrice` INTEGER NOT NULL, `availableForPickupToday` INTEGER NOT NULL, `codFee` INTEGER NOT NULL, `codFeeWithoutTax` INTEGER NOT NULL, `codTax` INTEGER NOT NULL, `codPrice` INTEGER NOT NULL, `compulsoryInsurance` INTEGER NOT NULL, `destinationSubDistrict` INTEGER NOT NULL, `duration` TEXT NOT NULL, `insurancePercentage` REAL NOT NULL, `insurancePrice` INTEGER NOT NULL, `isFlatRate` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `isValidMaxCodAmount` INTEGER NOT NULL, `itemPrice` INTEGER NOT NULL, `logisticId` INTEGER NOT NULL, `logisticLogoUrl` TEXT NOT NULL, `logisticName` TEXT NOT NULL, `maxDuration` INTEGER NOT NULL, `minDuration` INTEGER NOT NULL, `minItemValueForInsurance` INTEGER NOT NULL, `originSubDistrict` INTEGER NOT NULL, `platformCashbackMaxAmount` INTEGER NOT NULL, `platformCashbackMinShipmentPrice` INTEGER NOT NULL, `platformCashbackPercentage` INTEGER NOT NULL, `platformCashbackPrice` INTEGER NOT NULL, `platformDiscount` INTEGER NOT NULL, `platformDiscountMaxAmount` INTEGER NOT NULL, `platformDiscountMinShipmentPrice` INTEGER NOT NULL, `platformDiscountPercentage` REAL NOT NULL, `rank` INTEGER NOT NULL, `rateCode` TEXT NOT NULL, `rateId` INTEGER NOT NULL, `rateName` TEXT NOT NULL, `rateType` TEXT NOT NULL, `rateTypeName` TEXT NOT NULL, `s` TEXT NOT NULL, `shipmentPrice` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `disbursement` INTEGER NOT NULL, `volumeWeight` REAL NOT NULL, `weight` INTEGER NOT NULL, `performanceRate` INTEGER NOT NULL, `successRate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pick_up_time_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftKey` INTEGER NOT NULL, `addressId` INTEGER NOT NULL, `date` TEXT NOT NULL, `condition` INTEGER NOT NULL, `cutOff` INTEGER NOT NULL, `endAt` TEXT NOT NULL, `startAt` TEXT NOT NULL, `timeRange` TEXT NOT NULL, `cutOffTime` TEXT NOT NULL, `maxPickupTime` TEXT NOT NULL)");
        // room_master_table holds a single row, keyed by the fixed id, whose string RoomOpenHelper
        // compares on each open with the string it was given. INSERT OR REPLACE overwrites that
        // row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43427c376574eacfdc8c65e915c0ef74')");
      }

      // Used when a version change has no migration path and destructive fallback is enabled. Only
      // the five data tables are dropped; after this, Room recreates them through createAllTables.
      // Every registered callback then gets onDestructiveMigration, in registration order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `create_order_log`");
        _db.execSQL("DROP TABLE IF EXISTS `address_order`");
        _db.execSQL("DROP TABLE IF EXISTS `catalog_order`");
        _db.execSQL("DROP TABLE IF EXISTS `courier_order`");
        _db.execSQL("DROP TABLE IF EXISTS `pick_up_time_order`");
        // mCallbacks is null when the builder registered no callbacks, so each loop here checks
        // for null before iterating.
        final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It creates nothing itself and only lets each
      // registered callback seed or inspect the fresh database.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is prepared on this connection before any
      // callback runs. Callbacks that query or write during onOpen therefore find the database
      // assigned and their changes tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run after migrations; schema checks happen in onValidateSchema instead.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes Room's FTS sync triggers before any migration runs, so migration SQL that alters
      // tables does not fire stale triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what the file actually
      // contains. The tables are checked in a fixed order, and the first mismatch returns false
      // with a message, so later tables are not checked. A false result makes opening the database
      // fail with that message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to its table's column count, here 8. In each Column, true means NOT
        // NULL, and the fourth argument is the primary-key position: 1 for id, 0 for columns
        // outside the key. The null default means no DEFAULT clause is expected.
        final HashMap<String, TableInfo.Column> _columnsCreateOrderLog = new HashMap<String, TableInfo.Column>(8);
        _columnsCreateOrderLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCreateOrderLog.put("draftKey", new TableInfo.Column("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCreateOrderLog.put("prevRoute", new TableInfo.Column("prevRoute", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("currentRoute", new TableInfo.Column("currentRoute", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("shipmentType", new TableInfo.Column("shipmentType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("shipmentServiceType", new TableInfo.Column("shipmentServiceType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("codType", new TableInfo.Column("codType", "TEXT", true, 0, null, 1));
        _columnsCreateOrderLog.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreateOrderLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreateOrderLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreateOrderLog = new TableInfo("create_order_log", _columnsCreateOrderLog, _foreignKeysCreateOrderLog, _indicesCreateOrderLog);
        // TableInfo.read inspects the live table. The equals check compares the table name,
        // columns, foreign keys and indices against the expectation built above.
        final TableInfo _existingCreateOrderLog = TableInfo.read(_db, "create_order_log");
        if (!_infoCreateOrderLog.equals(_existingCreateOrderLog)) {
          // The message names the table, its model class in parentheses, and both the expected and
          // the found shapes, so a failed open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "create_order_log(id.co.lanletec.features.order.data.model.CreateOrderLogModel).\n"
                  + " Expected:\n" + _infoCreateOrderLog + "\n"
                  + " Found:\n" + _existingCreateOrderLog);
        }
        // Holds 18 columns. The flag-like columns such as isWhatsappActive are expected as INTEGER
        // and the coordinates as REAL, matching the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsAddressOrder = new HashMap<String, TableInfo.Column>(18);
        _columnsAddressOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddressOrder.put("draftKey", new TableInfo.Column("draftKey", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsAddressOrder.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsAddressOrder.put("subDistrictId", new TableInfo.Column("subDistrictId", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("generatedAddress", new TableInfo.Column("generatedAddress", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("contactName", new TableInfo.Column("contactName", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("typeName", new TableInfo.Column("typeName", "TEXT", true, 0, null, 1));
        _columnsAddressOrder.put("isDefaultRtsAddress", new TableInfo.Column("isDefaultRtsAddress", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("isDefaultSenderAddress", new TableInfo.Column("isDefaultSenderAddress", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("buyerScore", new TableInfo.Column("buyerScore", "INTEGER", true, 0, null, 1));
        _columnsAddressOrder.put("isWhatsappActive", new TableInfo.Column("isWhatsappActive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressOrder = new TableInfo("address_order", _columnsAddressOrder, _foreignKeysAddressOrder, _indicesAddressOrder);
        final TableInfo _existingAddressOrder = TableInfo.read(_db, "address_order");
        if (!_infoAddressOrder.equals(_existingAddressOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "address_order(id.co.lanletec.features.order.data.model.AddressOrderModel).\n"
                  + " Expected:\n" + _infoAddressOrder + "\n"
                  + " Found:\n" + _existingAddressOrder);
        }
        // Holds 20 columns. Here weight, height, width and length must all be REAL.
        final HashMap<String, TableInfo.Column> _columnsCatalogOrder = new HashMap<String, TableInfo.Column>(20);
        _columnsCatalogOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCatalogOrder.put("draftKey", new TableInfo.Column("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("userMsisdn", new TableInfo.Column("userMsisdn", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("packageDesc", new TableInfo.Column("packageDesc", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("packageTypeName", new TableInfo.Column("packageTypeName", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
        _columnsCatalogOrder.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitId", new TableInfo.Column("weightMeasurementUnitId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitId", new TableInfo.Column("volumeMeasurementUnitId", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitName", new TableInfo.Column("weightMeasurementUnitName", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitName", new TableInfo.Column("volumeMeasurementUnitName", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("weightMeasurementUnitAlias", new TableInfo.Column("weightMeasurementUnitAlias", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("volumeMeasurementUnitAlias", new TableInfo.Column("volumeMeasurementUnitAlias", "TEXT", true, 0, null, 1));
        _columnsCatalogOrder.put("useInsurance", new TableInfo.Column("useInsurance", "INTEGER", true, 0, null, 1));
        _columnsCatalogOrder.put("packagePrice", new TableInfo.Column("packagePrice", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogOrder = new TableInfo("catalog_order", _columnsCatalogOrder, _foreignKeysCatalogOrder, _indicesCatalogOrder);
        final TableInfo _existingCatalogOrder = TableInfo.read(_db, "catalog_order");
        if (!_infoCatalogOrder.equals(_existingCatalogOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "catalog_order(id.co.lanletec.features.order.data.model.CatalogOrderModel).\n"
                  + " Expected:\n" + _infoCatalogOrder + "\n"
                  + " Found:\n" + _existingCatalogOrder);
        }
        // Holds 50 columns, the widest table. Its weight column is expected as INTEGER while
        // catalog_order's is REAL. Each table is compared on its own, so the same column name can
        // carry different types in different tables.
        final HashMap<String, TableInfo.Column> _columnsCourierOrder = new HashMap<String, TableInfo.Column>(50);
        _columnsCourierOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourierOrder.put("draftKey", new TableInfo.Column("draftKey", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFee", new TableInfo.Column("adminFee", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeInsurance", new TableInfo.Column("adminFeeInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeShipmentPrice", new TableInfo.Column("adminFeeShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("adminFeeTotalPrice", new TableInfo.Column("adminFeeTotalPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("availableForPickupToday", new TableInfo.Column("availableForPickupToday", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codFee", new TableInfo.Column("codFee", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codFeeWithoutTax", new TableInfo.Column("codFeeWithoutTax", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codTax", new TableInfo.Column("codTax", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("codPrice", new TableInfo.Column("codPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("compulsoryInsurance", new TableInfo.Column("compulsoryInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("destinationSubDistrict", new TableInfo.Column("destinationSubDistrict", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("insurancePercentage", new TableInfo.Column("insurancePercentage", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("insurancePrice", new TableInfo.Column("insurancePrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isFlatRate", new TableInfo.Column("isFlatRate", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isRecommended", new TableInfo.Column("isRecommended", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("isValidMaxCodAmount", new TableInfo.Column("isValidMaxCodAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("itemPrice", new TableInfo.Column("itemPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("logisticId", new TableInfo.Column("logisticId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("logisticLogoUrl", new TableInfo.Column("logisticLogoUrl", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("logisticName", new TableInfo.Column("logisticName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("maxDuration", new TableInfo.Column("maxDuration", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("minDuration", new TableInfo.Column("minDuration", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("minItemValueForInsurance", new TableInfo.Column("minItemValueForInsurance", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("originSubDistrict", new TableInfo.Column("originSubDistrict", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackMaxAmount", new TableInfo.Column("platformCashbackMaxAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackMinShipmentPrice", new TableInfo.Column("platformCashbackMinShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackPercentage", new TableInfo.Column("platformCashbackPercentage", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformCashbackPrice", new TableInfo.Column("platformCashbackPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscount", new TableInfo.Column("platformDiscount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountMaxAmount", new TableInfo.Column("platformDiscountMaxAmount", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountMinShipmentPrice", new TableInfo.Column("platformDiscountMinShipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("platformDiscountPercentage", new TableInfo.Column("platformDiscountPercentage", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("rateCode", new TableInfo.Column("rateCode", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateId", new TableInfo.Column("rateId", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("rateName", new TableInfo.Column("rateName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateType", new TableInfo.Column("rateType", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("rateTypeName", new TableInfo.Column("rateTypeName", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("s", new TableInfo.Column("s", "TEXT", true, 0, null, 1));
        _columnsCourierOrder.put("shipmentPrice", new TableInfo.Column("shipmentPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("totalPrice", new TableInfo.Column("totalPrice", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("disbursement", new TableInfo.Column("disbursement", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("volumeWeight", new TableInfo.Column("volumeWeight", "REAL", true, 0, null, 1));
        _columnsCourierOrder.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("performanceRate", new TableInfo.Column("performanceRate", "INTEGER", true, 0, null, 1));
        _columnsCourierOrder.put("successRate", new TableInfo.Column("successRate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourierOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourierOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourierOrder = new TableInfo("courier_order", _columnsCourierOrder, _foreignKeysCourierOrder, _indicesCourierOrder);
        final TableInfo _existingCourierOrder = TableInfo.read(_db, "courier_order");
        if (!_infoCourierOrder.equals(_existingCourierOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "courier_order(id.co.lanletec.features.order.data.model.CourierOrderModel).\n"
                  + " Expected:\n" + _infoCourierOrder + "\n"
                  + " Found:\n" + _existingCourierOrder);
        }
        // Holds 11 columns. date, startAt, endAt and the other time-named columns are TEXT here,
        // while condition and cutOff are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPickUpTimeOrder = new HashMap<String, TableInfo.Column>(11);
        _columnsPickUpTimeOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPickUpTimeOrder.put("draftKey", new TableInfo.Column("draftKey", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("cutOff", new TableInfo.Column("cutOff", "INTEGER", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("endAt", new TableInfo.Column("endAt", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("startAt", new TableInfo.Column("startAt", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("timeRange", new TableInfo.Column("timeRange", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("cutOffTime", new TableInfo.Column("cutOffTime", "TEXT", true, 0, null, 1));
        _columnsPickUpTimeOrder.put("maxPickupTime", new TableInfo.Column("maxPickupTime", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickUpTimeOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickUpTimeOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickUpTimeOrder = new TableInfo("pick_up_time_order", _columnsPickUpTimeOrder, _foreignKeysPickUpTimeOrder, _indicesPickUpTimeOrder);
        final TableInfo _existingPickUpTimeOrder = TableInfo.read(_db, "pick_up_time_order");
        if (!_infoPickUpTimeOrder.equals(_existingPickUpTimeOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "pick_up_time_order(id.co.lanletec.features.order.data.model.PickUpTimeOrderModel).\n"
                  + " Expected:\n" + _infoPickUpTimeOrder + "\n"
                  + " Found:\n" + _existingPickUpTimeOrder);
        }
        // Reached only when all five tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "43427c376574eacfdc8c65e915c0ef74", "bb1007e92927e72a22467ed1bb34f3b7");
    // Uses the context and file name from the builder's configuration. A null name gives an
    // in-memory database under the platform open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so a builder that sets a different
    // SupportSQLiteOpenHelper factory changes how the file is opened without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared. Any upgrade path must come from migrations added to the
   * builder, or else from destructive fallback.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<androidx.room.migration.Migration>();
  }

  /**
   * The set is empty, so the builder is not required to supply any AutoMigrationSpec instances.
   */
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps the DAO class to the converter classes that CreateOrderDaoImpl reports needing. Room uses
   * this map to match converter instances added through the builder with the DAO that uses them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CreateOrderDao.class, CreateOrderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
