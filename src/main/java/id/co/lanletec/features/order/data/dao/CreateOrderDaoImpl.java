/*
 * Maps order-draft records to five Room tables and back: create_order_log, address_order,
 * catalog_order, courier_order and pick_up_time_order. The constructor builds an insertion adapter
 * for each table, delete-by-id adapters for logs and addresses, and reusable delete and update
 * statements that share the one RoomDatabase. Most public methods run one of these as a suspend
 * call through CoroutinesRoom. Reads turn cursor rows into model objects column by column,
 * converting createdAt through TimestampConverter and booleans from 0/1 integers. getItems loads
 * receiver addresses, then batch-loads the catalog, courier and pick-up rows whose addressId
 * matches. The composite operations run the interface's default bodies inside one transaction.
 */
package id.co.lanletec.features.order.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.TimestampConverter;

import app.order.AddressOrderModel;
import app.order.CatalogOrderModel;
import app.order.CourierOrderModel;
import app.order.CreateOrderLogModel;
import app.order.DetailOrderModel;
import app.order.PickUpTimeOrderModel;
import app.order.SummaryOrderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for order-draft data. All instances built on the same RoomDatabase share
 * its connection and transaction state. None of the adapters or statements hold entity data
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateOrderDaoImpl implements CreateOrderDao {
  // The database every adapter, statement and query in this class runs against. Transactions begun
  // on it cover every statement executed on the same thread until endTransaction.
  private final RoomDatabase __db;

  // Converts between the Date held in CreateOrderLogModel.createdAt and the Long stored in the
  // createdAt column. Each call converts in both directions through this one instance.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  // Insertion adapters compile their INSERT statement on first use and reuse it afterwards. Each
  // binds one entity's getters to the placeholders, in column order.
  private final EntityInsertionAdapter<CreateOrderLogModel> __insertionAdapterOfCreateOrderLogModel;

  private final EntityInsertionAdapter<AddressOrderModel> __insertionAdapterOfAddressOrderModel;

  private final EntityInsertionAdapter<CatalogOrderModel> __insertionAdapterOfCatalogOrderModel;

  private final EntityInsertionAdapter<CourierOrderModel> __insertionAdapterOfCourierOrderModel;

  private final EntityInsertionAdapter<PickUpTimeOrderModel> __insertionAdapterOfPickUpTimeOrderModel;

  // Deletion adapters bind only the primary key, so every other field of the entity passed in is
  // ignored when choosing the row to delete.
  private final EntityDeletionOrUpdateAdapter<CreateOrderLogModel> __deletionAdapterOfCreateOrderLogModel;

  private final EntityDeletionOrUpdateAdapter<AddressOrderModel> __deletionAdapterOfAddressOrderModel;

  // Statements shared between calls. acquire hands out a compiled statement and release returns
  // it, so every acquire below is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreateOrderLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddressOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCatalogOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCourierOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPickUpTimeOrders;

  private final SharedSQLiteStatement __preparedStmtOfDeletePickUpTimesByAddressIdOrders;

  private final SharedSQLiteStatement __preparedStmtOfResetSequence;

  // Only builds the adapter and statement objects. No SQL runs here, and each query string is
  // compiled the first time its adapter or statement is used.
  public CreateOrderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateOrderLogModel = new EntityInsertionAdapter<CreateOrderLogModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a fresh rowid. Any other id
        // replaces the row that already has that id, because of INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `create_order_log` (`id`,`draftKey`,`prevRoute`,`currentRoute`,`shipmentType`,`shipmentServiceType`,`codType`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CreateOrderLogModel entity) {
        // Placeholder numbers follow the column list in createQuery. Adding or moving a column
        // means renumbering every bind after it, or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftKey());
        if (entity.getPrevRoute() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrevRoute());
        }
        if (entity.getCurrentRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrentRoute());
        }
        if (entity.getShipmentType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShipmentType());
        }
        if (entity.getShipmentServiceType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShipmentServiceType());
        }
        if (entity.getCodType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCodType());
        }
        // A null createdAt, or a null result from the converter, is stored as SQL NULL rather than
        // failing. The getOrder query sorts such rows last.
        final Long _tmp;
        _tmp = __timestampConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAddressOrderModel = new EntityInsertionAdapter<AddressOrderModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen columns and eighteen placeholders. The first goes through nullif, so an id of 0
        // inserts a new address, while an existing id overwrites every column of that row.
        return "INSERT OR REPLACE INTO `address_order` (`id`,`draftKey`,`name`,`address`,`notes`,`latitude`,`longitude`,`subDistrictId`,`postalCode`,`msisdn`,`generatedAddress`,`contactName`,`typeId`,`typeName`,`isDefaultRtsAddress`,`isDefaultSenderAddress`,`buyerScore`,`isWhatsappActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressOrderModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftKey());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotes());
        }
        // Latitude and longitude are primitive doubles and are always bound, so an unset
        // coordinate is stored as whatever default the model gives, not as NULL.
        statement.bindDouble(6, entity.getLatitude());
        statement.bindDouble(7, entity.getLongitude());
        statement.bindLong(8, entity.getSubDistrictId());
        if (entity.getPostalCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPostalCode());
        }
        if (entity.getMsisdn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMsisdn());
        }
        if (entity.getGeneratedAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGeneratedAddress());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getContactName());
        }
        statement.bindLong(13, entity.getTypeId());
        if (entity.getTypeName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTypeName());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0. The readers below treat any
        // nonzero value as true.
        final int _tmp;
        _tmp = entity.isDefaultRtsAddress() ? 1 : 0;
        statement.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDefaultSenderAddress() ? 1 : 0;
        statement.bindLong(16, _tmp_1);
        statement.bindLong(17, entity.getBuyerScore());
        final int _tmp_2;
        _tmp_2 = entity.isWhatsappActive() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
      }
    };
    this.__insertionAdapterOfCatalogOrderModel = new EntityInsertionAdapter<CatalogOrderModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty columns, mirroring the SELECT list in __fetchRelationshipCatalogOrderModel. A
        // column added here must also be added there, and the fixed cursor indexes there must be
        // renumbered.
        return "INSERT OR REPLACE INTO `catalog_order` (`id`,`draftKey`,`addressId`,`userMsisdn`,`packageDesc`,`packageTypeId`,`packageTypeName`,`weight`,`height`,`width`,`length`,`notes`,`weightMeasurementUnitId`,`volumeMeasurementUnitId`,`weightMeasurementUnitName`,`volumeMeasurementUnitName`,`weightMeasurementUnitAlias`,`volumeMeasurementUnitAlias`,`useInsurance`,`packagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CatalogOrderModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftKey());
        statement.bindLong(3, entity.getAddressId());
        if (entity.getUserMsisdn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserMsisdn());
        }
        if (entity.getPackageDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageDesc());
        }
        statement.bindLong(6, entity.getPackageTypeId());
        if (entity.getPackageTypeName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPackageTypeName());
        }
        // Weight and the three dimensions are doubles, bound as REAL values in placeholders 8 to
        // 11.
        statement.bindDouble(8, entity.getWeight());
        statement.bindDouble(9, entity.getHeight());
        statement.bindDouble(10, entity.getWidth());
        statement.bindDouble(11, entity.getLength());
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotes());
        }
        statement.bindLong(13, entity.getWeightMeasurementUnitId());
        statement.bindLong(14, entity.getVolumeMeasurementUnitId());
        if (entity.getWeightMeasurementUnitName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWeightMeasurementUnitName());
        }
        if (entity.getVolumeMeasurementUnitName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVolumeMeasurementUnitName());
        }
        if (entity.getWeightMeasurementUnitAlias() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWeightMeasurementUnitAlias());
        }
        if (entity.getVolumeMeasurementUnitAlias() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVolumeMeasurementUnitAlias());
        }
        // useInsurance is stored as 1 or 0 and read back as nonzero meaning true.
        final int _tmp;
        _tmp = entity.getUseInsurance() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindLong(20, entity.getPackagePrice());
      }
    };
    this.__insertionAdapterOfCourierOrderModel = new EntityInsertionAdapter<CourierOrderModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Fifty columns and fifty placeholders. The SELECT list in
        // __fetchRelationshipCourierOrderModel uses the same order, and its fixed indexes 0 to 49
        // depend on it.
        return "INSERT OR REPLACE INTO `courier_order` (`id`,`draftKey`,`addressId`,`adminFee`,`adminFeeInsurance`,`adminFeeShipmentPrice`,`adminFeeTotalPrice`,`availableForPickupToday`,`codFee`,`codFeeWithoutTax`,`codTax`,`codPrice`,`compulsoryInsurance`,`destinationSubDistrict`,`duration`,`insurancePercentage`,`insurancePrice`,`isFlatRate`,`isRecommended`,`isValidMaxCodAmount`,`itemPrice`,`logisticId`,`logisticLogoUrl`,`logisticName`,`maxDuration`,`minDuration`,`minItemValueForInsurance`,`originSubDistrict`,`platformCashbackMaxAmount`,`platformCashbackMinShipmentPrice`,`platformCashbackPercentage`,`platformCashbackPrice`,`platformDiscount`,`platformDiscountMaxAmount`,`platformDiscountMinShipmentPrice`,`platformDiscountPercentage`,`rank`,`rateCode`,`rateId`,`rateName`,`rateType`,`rateTypeName`,`s`,`shipmentPrice`,`totalPrice`,`disbursement`,`volumeWeight`,`weight`,`performanceRate`,`successRate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourierOrderModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftKey());
        statement.bindLong(3, entity.getAddressId());
        statement.bindLong(4, entity.getAdminFee());
        statement.bindLong(5, entity.getAdminFeeInsurance());
        statement.bindLong(6, entity.getAdminFeeShipmentPrice());
        statement.bindLong(7, entity.getAdminFeeTotalPrice());
        final int _tmp;
        _tmp = entity.getAvailableForPickupToday() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getCodFee());
        statement.bindLong(10, entity.getCodFeeWithoutTax());
        statement.bindLong(11, entity.getCodTax());
        statement.bindLong(12, entity.getCodPrice());
        statement.bindLong(13, entity.getCompulsoryInsurance());
        statement.bindLong(14, entity.getDestinationSubDistrict());
        if (entity.getDuration() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDuration());
        }
        // Percentages here are doubles, while most money amounts in this entity are bound as whole
        // numbers with bindLong.
        statement.bindDouble(16, entity.getInsurancePercentage());
        statement.bindLong(17, entity.getInsurancePrice());
        final int _tmp_1;
        _tmp_1 = entity.isFlatRate() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isRecommended() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isValidMaxCodAmount() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        statement.bindLong(21, entity.getItemPrice());
        statement.bindLong(22, entity.getLogisticId());
        if (entity.getLogisticLogoUrl() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getLogisticLogoUrl());
        }
        if (entity.getLogisticName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLogisticName());
        }
        statement.bindLong(25, entity.getMaxDuration());
        statement.bindLong(26, entity.getMinDuration());
        statement.bindLong(27, entity.getMinItemValueForInsurance());
        statement.bindLong(28, entity.getOriginSubDistrict());
        statement.bindLong(29, entity.getPlatformCashbackMaxAmount());
        statement.bindLong(30, entity.getPlatformCashbackMinShipmentPrice());
        statement.bindLong(31, entity.getPlatformCashbackPercentage());
        statement.bindLong(32, entity.getPlatformCashbackPrice());
        statement.bindLong(33, entity.getPlatformDiscount());
        statement.bindLong(34, entity.getPlatformDiscountMaxAmount());
        statement.bindLong(35, entity.getPlatformDiscountMinShipmentPrice());
        statement.bindDouble(36, entity.getPlatformDiscountPercentage());
        statement.bindLong(37, entity.getRank());
        if (entity.getRateCode() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getRateCode());
        }
        statement.bindLong(39, entity.getRateId());
        if (entity.getRateName() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getRateName());
        }
        if (entity.getRateType() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getRateType());
        }
        if (entity.getRateTypeName() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getRateTypeName());
        }
        // Placeholder 43 carries getRateDescription and fills the column listed as `s` in
        // createQuery. The courier relation query reads index 42 back into the rateDescription
        // constructor slot.
        if (entity.getRateDescription() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getRateDescription());
        }
        statement.bindLong(44, entity.getShipmentPrice());
        statement.bindLong(45, entity.getTotalPrice());
        statement.bindLong(46, entity.getDisbursement());
        statement.bindDouble(47, entity.getVolumeWeight());
        statement.bindLong(48, entity.getWeight());
        statement.bindLong(49, entity.getPerformanceRate());
        statement.bindLong(50, entity.getSuccessRate());
      }
    };
    this.__insertionAdapterOfPickUpTimeOrderModel = new EntityInsertionAdapter<PickUpTimeOrderModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven columns. addressId links each pick-up row to an address_order row, and deleteItem
        // and __fetchRelationshipPickUpTimeOrderModel both select by it.
        return "INSERT OR REPLACE INTO `pick_up_time_order` (`id`,`draftKey`,`addressId`,`date`,`condition`,`cutOff`,`endAt`,`startAt`,`timeRange`,`cutOffTime`,`maxPickupTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PickUpTimeOrderModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDraftKey());
        statement.bindLong(3, entity.getAddressId());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        // condition and cutOff are stored as 1 or 0. Date and time fields are kept as text exactly
        // as the model holds them.
        final int _tmp;
        _tmp = entity.getCondition() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getCutOff() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getEndAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndAt());
        }
        if (entity.getStartAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStartAt());
        }
        if (entity.getTimeRange() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTimeRange());
        }
        if (entity.getCutOffTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCutOffTime());
        }
        if (entity.getMaxPickupTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMaxPickupTime());
        }
      }
    };
    this.__deletionAdapterOfCreateOrderLogModel = new EntityDeletionOrUpdateAdapter<CreateOrderLogModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by primary key only. An entity whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `create_order_log` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CreateOrderLogModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfAddressOrderModel = new EntityDeletionOrUpdateAdapter<AddressOrderModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same id-only rule as the log deletion adapter, applied to address_order.
        return "DELETE FROM `address_order` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddressOrderModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCreateOrderLogs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every log row, with no filter by draftKey.
        final String _query = "DELETE FROM create_order_log";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAddressOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every address row, both senders (typeId 1) and receivers (typeId 2), for every
        // draftKey.
        final String _query = "DELETE FROM address_order";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCatalogOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every catalog row.
        final String _query = "DELETE FROM catalog_order";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCourierOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every courier row.
        final String _query = "DELETE FROM courier_order";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPickUpTimeOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every pick-up row, unlike the addressId-filtered statement below.
        final String _query = "DELETE FROM pick_up_time_order";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePickUpTimesByAddressIdOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single parameter is bound on each call in deleteItem.
        final String _query = "DELETE FROM pick_up_time_order WHERE addressId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetSequence = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Updates every row of SQLITE_SEQUENCE, so it touches each AUTOINCREMENT table in this
        // database file, not just the ones in this class. For a table already emptied, the next
        // generated id starts again at 1.
        final String _query = "UPDATE SQLITE_SEQUENCE SET seq = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrder(final CreateOrderLogModel orderLog,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable on its transaction executor. The method suspends
    // until the callable returns, then yields the Long it produced.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If an exception escapes before setTransactionSuccessful, endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the rowid of the row written. Passing id 0 yields the new id, for example 1 on
          // an empty table, and passing an existing id such as 5 replaces that row and returns 5.
          final Long _result = __insertionAdapterOfCreateOrderLogModel.insertAndReturnId(orderLog);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOrder(final CreateOrderLogModel orderLog, final Continuation<? super Unit> $completion) {
    // Returns Unit.INSTANCE because the Kotlin signature returns Unit. Deleting a log that no
    // longer exists completes normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCreateOrderLogModel.handle(orderLog);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CreateOrderLogModel>> getOrders() {
    // The != '' test also drops rows whose prevRoute is NULL, because a comparison with NULL is
    // never true in SQL. Oldest first: a row with createdAt 1000 is listed before one with 2000.
    final String _sql = "SELECT * FROM create_order_log WHERE prevRoute != '' ORDER BY createdAt ASC";
    // The query has no parameters, so it is acquired with an argument count of 0 and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the callable whenever Room sees a write to create_order_log. Writes to
    // other tables do not trigger a new emission. The false flag runs it outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"create_order_log"}, new Callable<List<CreateOrderLogModel>>() {
      @Override
      @NonNull
      public List<CreateOrderLogModel> call() throws Exception {
        // Passing null as the cancellation signal means a running query is not interrupted when
        // the collector stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and the lookup throws if the table lacks
          // one of them, for example after a schema change without migration.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "draftKey");
          final int _cursorIndexOfPrevRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "prevRoute");
          final int _cursorIndexOfCurrentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRoute");
          final int _cursorIndexOfShipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentType");
          final int _cursorIndexOfShipmentServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentServiceType");
          final int _cursorIndexOfCodType = CursorUtil.getColumnIndexOrThrow(_cursor, "codType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized from the row count so the list does not regrow while filling.
          final List<CreateOrderLogModel> _result = new ArrayList<CreateOrderLogModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CreateOrderLogModel _item;
            final int _tmpId;
            // id and draftKey are read as primitive ints, so a NULL in either column would be read
            // as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDraftKey;
            _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
            final String _tmpPrevRoute;
            if (_cursor.isNull(_cursorIndexOfPrevRoute)) {
              _tmpPrevRoute = null;
            } else {
              _tmpPrevRoute = _cursor.getString(_cursorIndexOfPrevRoute);
            }
            final String _tmpCurrentRoute;
            if (_cursor.isNull(_cursorIndexOfCurrentRoute)) {
              _tmpCurrentRoute = null;
            } else {
              _tmpCurrentRoute = _cursor.getString(_cursorIndexOfCurrentRoute);
            }
            final String _tmpShipmentType;
            if (_cursor.isNull(_cursorIndexOfShipmentType)) {
              _tmpShipmentType = null;
            } else {
              _tmpShipmentType = _cursor.getString(_cursorIndexOfShipmentType);
            }
            final String _tmpShipmentServiceType;
            if (_cursor.isNull(_cursorIndexOfShipmentServiceType)) {
              _tmpShipmentServiceType = null;
            } else {
              _tmpShipmentServiceType = _cursor.getString(_cursorIndexOfShipmentServiceType);
            }
            final String _tmpCodType;
            if (_cursor.isNull(_cursorIndexOfCodType)) {
              _tmpCodType = null;
            } else {
              _tmpCodType = _cursor.getString(_cursorIndexOfCodType);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            // A NULL createdAt column reaches the converter as null, and the converter's result is
            // passed to the model unchanged.
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp);
            _item = new CreateOrderLogModel(_tmpId,_tmpDraftKey,_tmpPrevRoute,_tmpCurrentRoute,_tmpShipmentType,_tmpShipmentServiceType,_tmpCodType,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow can re-run the query many times, so the statement cannot be released after each
      // run. It is returned to Room's pool only when the callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getOrder(final Continuation<? super CreateOrderLogModel> $completion) {
    // Same filter as getOrders. DESC LIMIT 1 returns the newest qualifying log, or null
    // when no row passes the filter. Rows with a NULL createdAt sort last here, so one is returned
    // only when no dated row qualifies.
    final String _sql = "SELECT * FROM create_order_log WHERE prevRoute != '' ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CreateOrderLogModel>() {
      @Override
      @Nullable
      public CreateOrderLogModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "draftKey");
          final int _cursorIndexOfPrevRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "prevRoute");
          final int _cursorIndexOfCurrentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentRoute");
          final int _cursorIndexOfShipmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentType");
          final int _cursorIndexOfShipmentServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentServiceType");
          final int _cursorIndexOfCodType = CursorUtil.getColumnIndexOrThrow(_cursor, "codType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final CreateOrderLogModel _result;
          // moveToFirst is false on an empty result, which makes the suspend call return null.
          // Callers must handle that.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDraftKey;
            _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
            final String _tmpPrevRoute;
            if (_cursor.isNull(_cursorIndexOfPrevRoute)) {
              _tmpPrevRoute = null;
            } else {
              _tmpPrevRoute = _cursor.getString(_cursorIndexOfPrevRoute);
            }
            final String _tmpCurrentRoute;
            if (_cursor.isNull(_cursorIndexOfCurrentRoute)) {
              _tmpCurrentRoute = null;
            } else {
              _tmpCurrentRoute = _cursor.getString(_cursorIndexOfCurrentRoute);
            }
            final String _tmpShipmentType;
            if (_cursor.isNull(_cursorIndexOfShipmentType)) {
              _tmpShipmentType = null;
            } else {
              _tmpShipmentType = _cursor.getString(_cursorIndexOfShipmentType);
            }
            final String _tmpShipmentServiceType;
            if (_cursor.isNull(_cursorIndexOfShipmentServiceType)) {
              _tmpShipmentServiceType = null;
            } else {
              _tmpShipmentServiceType = _cursor.getString(_cursorIndexOfShipmentServiceType);
            }
            final String _tmpCodType;
            if (_cursor.isNull(_cursorIndexOfCodType)) {
              _tmpCodType = null;
            } else {
              _tmpCodType = _cursor.getString(_cursorIndexOfCodType);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp);
            _result = new CreateOrderLogModel(_tmpId,_tmpDraftKey,_tmpPrevRoute,_tmpCurrentRoute,_tmpShipmentType,_tmpShipmentServiceType,_tmpCodType,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement runs exactly once here, so it is released right after the cursor is
          // closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCatalog(final CatalogOrderModel order, final Continuation<? super Long> $completion) {
    // Same pattern as insertOrder: own transaction, returns the written rowid, and id 0
    // creates a new row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the catalog adapter's INSERT OR REPLACE and returns the rowid
          // written.
          final Long _result = __insertionAdapterOfCatalogOrderModel.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAddress(final AddressOrderModel order, final Continuation<? super Long> $completion) {
    // Same pattern as insertOrder: own transaction, returns the written rowid, and id 0
    // creates a new row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The new or replaced address id returned here is the value later stored as addressId in
          // catalog, courier and pick-up rows when the caller links them.
          final Long _result = __insertionAdapterOfAddressOrderModel.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCourier(final CourierOrderModel order, final Continuation<? super Long> $completion) {
    // Same pattern as insertOrder: own transaction, returns the written rowid, and id 0
    // creates a new row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCourierOrderModel.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrderRequest(final PickUpTimeOrderModel order, final Continuation<? super Long> $completion) {
    // Same pattern as insertOrder: own transaction, returns the written rowid, and id 0
    // creates a new row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes to pick_up_time_order despite the method name. The adapter above decides the
          // table.
          final Long _result = __insertionAdapterOfPickUpTimeOrderModel.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAddress(final AddressOrderModel orderLog, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the id of the given address is used. Catalog, courier and pick-up rows that refer
          // to it through addressId are not deleted by this call.
          __deletionAdapterOfAddressOrderModel.handle(orderLog);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCatalogs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to the pool even when the transaction rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCatalogOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed. The count is discarded, and
            // deleting from an empty table succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCatalogOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSenderAddresses(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pairing as deleteCatalogs. The release must stay
        // outside the transaction's finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddressOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            // Clears every address row regardless of typeId, even though the name speaks of sender
            // addresses.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAddressOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePickUps(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pairing as deleteCatalogs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPickUpTimeOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            // Clears the whole pick_up_time_order table. deleteItem removes the rows of one
            // address.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPickUpTimeOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItem(final int addressId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is shared, so its parameter can only be bound after acquire has handed it
        // to this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePickUpTimesByAddressIdOrders.acquire();
        int _argIndex = 1;
        // For addressId 7, this runs DELETE ... WHERE addressId = 7 and leaves pick-up rows of
        // other addresses in place.
        _stmt.bindLong(_argIndex, addressId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePickUpTimesByAddressIdOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSenderAddress(final int addressOrder, final Continuation<? super AddressOrderModel> $completion) {
    // typeId 1 selects sender rows, and the argument is matched against draftKey. ORDER BY id DESC
    // LIMIT 1 picks the row with the highest id, so of ids 3 and 9 it returns 9.
    final String _sql = "SELECT * FROM address_order WHERE typeId = 1 AND draftKey = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long for binding. A draftKey with no sender row gives null.
    _statement.bindLong(_argIndex, addressOrder);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction. The single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddressOrderModel>() {
      @Override
      @Nullable
      public AddressOrderModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "draftKey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSubDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDistrictId");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfGeneratedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfIsDefaultRtsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultRtsAddress");
          final int _cursorIndexOfIsDefaultSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSenderAddress");
          final int _cursorIndexOfBuyerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerScore");
          final int _cursorIndexOfIsWhatsappActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isWhatsappActive");
          final AddressOrderModel _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDraftKey;
            _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final int _tmpSubDistrictId;
            _tmpSubDistrictId = _cursor.getInt(_cursorIndexOfSubDistrictId);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpGeneratedAddress;
            if (_cursor.isNull(_cursorIndexOfGeneratedAddress)) {
              _tmpGeneratedAddress = null;
            } else {
              _tmpGeneratedAddress = _cursor.getString(_cursorIndexOfGeneratedAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final boolean _tmpIsDefaultRtsAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultRtsAddress);
            // Any nonzero stored value counts as true, so 1 and 2 both read as true and only 0
            // reads as false.
            _tmpIsDefaultRtsAddress = _tmp != 0;
            final boolean _tmpIsDefaultSenderAddress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultSenderAddress);
            _tmpIsDefaultSenderAddress = _tmp_1 != 0;
            final int _tmpBuyerScore;
            _tmpBuyerScore = _cursor.getInt(_cursorIndexOfBuyerScore);
            final boolean _tmpIsWhatsappActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWhatsappActive);
            _tmpIsWhatsappActive = _tmp_2 != 0;
            _result = new AddressOrderModel(_tmpId,_tmpDraftKey,_tmpName,_tmpAddress,_tmpNotes,_tmpLatitude,_tmpLongitude,_tmpSubDistrictId,_tmpPostalCode,_tmpMsisdn,_tmpGeneratedAddress,_tmpContactName,_tmpTypeId,_tmpTypeName,_tmpIsDefaultRtsAddress,_tmpIsDefaultSenderAddress,_tmpBuyerScore,_tmpIsWhatsappActive);
          } else {
            _result = null;
          }
          // Returns null when no sender row matches, because moveToFirst was false.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReceiverAddress(final int receiverAddress,
      final Continuation<? super AddressOrderModel> $completion) {
    // Same shape as getSenderAddress but with typeId 2, so it returns the receiver row with the
    // highest id for the given draftKey, or null.
    final String _sql = "SELECT * FROM address_order WHERE typeId = 2 AND draftKey = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiverAddress);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AddressOrderModel>() {
      @Override
      @Nullable
      public AddressOrderModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "draftKey");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSubDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDistrictId");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfGeneratedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedAddress");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfIsDefaultRtsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultRtsAddress");
          final int _cursorIndexOfIsDefaultSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSenderAddress");
          final int _cursorIndexOfBuyerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerScore");
          final int _cursorIndexOfIsWhatsappActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isWhatsappActive");
          final AddressOrderModel _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDraftKey;
            _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final int _tmpSubDistrictId;
            _tmpSubDistrictId = _cursor.getInt(_cursorIndexOfSubDistrictId);
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpMsisdn;
            if (_cursor.isNull(_cursorIndexOfMsisdn)) {
              _tmpMsisdn = null;
            } else {
              _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            }
            final String _tmpGeneratedAddress;
            if (_cursor.isNull(_cursorIndexOfGeneratedAddress)) {
              _tmpGeneratedAddress = null;
            } else {
              _tmpGeneratedAddress = _cursor.getString(_cursorIndexOfGeneratedAddress);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final boolean _tmpIsDefaultRtsAddress;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultRtsAddress);
            _tmpIsDefaultRtsAddress = _tmp != 0;
            final boolean _tmpIsDefaultSenderAddress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultSenderAddress);
            _tmpIsDefaultSenderAddress = _tmp_1 != 0;
            final int _tmpBuyerScore;
            _tmpBuyerScore = _cursor.getInt(_cursorIndexOfBuyerScore);
            final boolean _tmpIsWhatsappActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWhatsappActive);
            _tmpIsWhatsappActive = _tmp_2 != 0;
            _result = new AddressOrderModel(_tmpId,_tmpDraftKey,_tmpName,_tmpAddress,_tmpNotes,_tmpLatitude,_tmpLongitude,_tmpSubDistrictId,_tmpPostalCode,_tmpMsisdn,_tmpGeneratedAddress,_tmpContactName,_tmpTypeId,_tmpTypeName,_tmpIsDefaultRtsAddress,_tmpIsDefaultSenderAddress,_tmpBuyerScore,_tmpIsWhatsappActive);
          } else {
            _result = null;
          }
          // The statement is released once in the finally block, after the single read.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItems(final int orderId,
      final Continuation<? super List<DetailOrderModel>> $completion) {
    // No ORDER BY and no LIMIT: every receiver row of the given draftKey becomes one
    // DetailOrderModel, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM address_order WHERE typeId = 2 AND draftKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction so the address query and the three relation queries see the same data.
    // A write from elsewhere cannot slip in between them.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DetailOrderModel>>() {
      @Override
      @NonNull
      public List<DetailOrderModel> call() throws Exception {
        // The transaction is committed only after all relation maps are filled and the result list
        // is built. Any exception rolls back and the call fails.
        __db.beginTransaction();
        try {
          // The true argument lets Room pick how the cursor is handled for this query. It is still
          // closed in the finally block below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "draftKey");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfSubDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDistrictId");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
            final int _cursorIndexOfGeneratedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "generatedAddress");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
            final int _cursorIndexOfIsDefaultRtsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultRtsAddress");
            final int _cursorIndexOfIsDefaultSenderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSenderAddress");
            final int _cursorIndexOfBuyerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerScore");
            final int _cursorIndexOfIsWhatsappActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isWhatsappActive");
            // One map per related table, keyed by address id. Values start as null placeholders
            // and are filled by the __fetchRelationship methods.
            final LongSparseArray<CatalogOrderModel> _collectionCatalogOrderModel = new LongSparseArray<CatalogOrderModel>();
            final LongSparseArray<CourierOrderModel> _collectionCourierOrderModel = new LongSparseArray<CourierOrderModel>();
            final LongSparseArray<PickUpTimeOrderModel> _collectionPickUpTimeOrderModel = new LongSparseArray<PickUpTimeOrderModel>();
            // Collect the address ids first so the related rows can be loaded in bulk.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                // put with a null value only records the key. A duplicate id sets the same key
                // again and adds no second entry.
                _collectionCatalogOrderModel.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _collectionCourierOrderModel.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                _collectionPickUpTimeOrderModel.put(_tmpKey_2, null);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // one.
            _cursor.moveToPosition(-1);
            // The three fetches each run one IN query and replace the null values with loaded
            // models. A key with no matching row stays null.
            __fetchRelationshipCatalogOrderModel(_collectionCatalogOrderModel);
            __fetchRelationshipCourierOrderModel(_collectionCourierOrderModel);
            __fetchRelationshipPickUpTimeOrderModel(_collectionPickUpTimeOrderModel);
            // One DetailOrderModel per address row, so its size equals the row count of the first
            // query.
            final List<DetailOrderModel> _result = new ArrayList<DetailOrderModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DetailOrderModel _item;
              final AddressOrderModel _tmpAddressOrder;
              // A row whose columns are all null yields no address.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDraftKey) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSubDistrictId) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfMsisdn) && _cursor.isNull(_cursorIndexOfGeneratedAddress) && _cursor.isNull(_cursorIndexOfContactName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfTypeName) && _cursor.isNull(_cursorIndexOfIsDefaultRtsAddress) && _cursor.isNull(_cursorIndexOfIsDefaultSenderAddress) && _cursor.isNull(_cursorIndexOfBuyerScore) && _cursor.isNull(_cursorIndexOfIsWhatsappActive))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpDraftKey;
                _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final int _tmpSubDistrictId;
                _tmpSubDistrictId = _cursor.getInt(_cursorIndexOfSubDistrictId);
                final String _tmpPostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                  _tmpPostalCode = null;
                } else {
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                final String _tmpMsisdn;
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                  _tmpMsisdn = null;
                } else {
                  _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
                }
                final String _tmpGeneratedAddress;
                if (_cursor.isNull(_cursorIndexOfGeneratedAddress)) {
                  _tmpGeneratedAddress = null;
                } else {
                  _tmpGeneratedAddress = _cursor.getString(_cursorIndexOfGeneratedAddress);
                }
                final String _tmpContactName;
                if (_cursor.isNull(_cursorIndexOfContactName)) {
                  _tmpContactName = null;
                } else {
                  _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                }
                final int _tmpTypeId;
                _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpTypeName;
                if (_cursor.isNull(_cursorIndexOfTypeName)) {
                  _tmpTypeName = null;
                } else {
                  _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                }
                final boolean _tmpIsDefaultRtsAddress;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefaultRtsAddress);
                _tmpIsDefaultRtsAddress = _tmp != 0;
                final boolean _tmpIsDefaultSenderAddress;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultSenderAddress);
                _tmpIsDefaultSenderAddress = _tmp_1 != 0;
                final int _tmpBuyerScore;
                _tmpBuyerScore = _cursor.getInt(_cursorIndexOfBuyerScore);
                final boolean _tmpIsWhatsappActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWhatsappActive);
                _tmpIsWhatsappActive = _tmp_2 != 0;
                _tmpAddressOrder = new AddressOrderModel(_tmpId,_tmpDraftKey,_tmpName,_tmpAddress,_tmpNotes,_tmpLatitude,_tmpLongitude,_tmpSubDistrictId,_tmpPostalCode,_tmpMsisdn,_tmpGeneratedAddress,_tmpContactName,_tmpTypeId,_tmpTypeName,_tmpIsDefaultRtsAddress,_tmpIsDefaultSenderAddress,_tmpBuyerScore,_tmpIsWhatsappActive);
              } else {
                _tmpAddressOrder = null;
              }
              final CatalogOrderModel _tmpCatalogOrderModel;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                // get returns null when no catalog row had this addressId. For address 5 with a
                // catalog row and address 7 without, the items hold a catalog and null.
                _tmpCatalogOrderModel = _collectionCatalogOrderModel.get(_tmpKey_3);
              } else {
                _tmpCatalogOrderModel = null;
              }
              final CourierOrderModel _tmpCourierOrderModel;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpCourierOrderModel = _collectionCourierOrderModel.get(_tmpKey_4);
              } else {
                _tmpCourierOrderModel = null;
              }
              final PickUpTimeOrderModel _tmpPickUpTimeOrderModel;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpPickUpTimeOrderModel = _collectionPickUpTimeOrderModel.get(_tmpKey_5);
              } else {
                _tmpPickUpTimeOrderModel = null;
              }
              // The address, catalog, courier and pick-up parts of each item come from the same
              // address row's id. Any of them can be null.
              _item = new DetailOrderModel(_tmpAddressOrder,_tmpCatalogOrderModel,_tmpCourierOrderModel,_tmpPickUpTimeOrderModel);
              _result.add(_item);
            }
            // Reached only after every row was mapped, so a partial list is never committed and
            // returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSummaryOrder(final Continuation<? super SummaryOrderModel> $completion) {
    // Runs the interface's default getSummaryOrder inside one transaction. Every DAO call it makes
    // on this instance shares that transaction and sees the same snapshot.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.getSummaryOrder(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteHistory(final Continuation<? super Unit> $completion) {
    // The interface's default deleteHistory runs inside one transaction, so the deletions it
    // performs commit together or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deleteHistory(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteLogs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pairing as deleteCatalogs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCreateOrderLogs.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCreateOrderLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCouriers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pairing as deleteCatalogs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCourierOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            // Clears every row of courier_order.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCourierOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object resetSequence(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire and release pairing as deleteCatalogs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSequence.acquire();
        try {
          __db.beginTransaction();
          try {
            // Resets every sequence counter at once. Calling it while tables still hold rows is
            // not prevented here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetSequence.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePickUpAndLog(final Continuation<? super Unit> $completion) {
    // Wraps the interface's default deletePickUpAndLog in a single transaction. A failure in any
    // step rolls back the earlier ones.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deletePickUpAndLog(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteReceiverAddressAndLong(final Continuation<? super Unit> $completion) {
    // Same transaction wrapper as deletePickUpAndLog, around the default
    // deleteReceiverAddressAndLong.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deleteReceiverAddressAndLong(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteSenderAddressAndLong(final Continuation<? super Unit> $completion) {
    // Same transaction wrapper, around the default deleteSenderAddressAndLong.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deleteSenderAddressAndLong(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteCourierAndLong(final Continuation<? super Unit> $completion) {
    // Same transaction wrapper, around the default deleteCourierAndLong.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deleteCourierAndLong(CreateOrderDaoImpl.this, __cont), $completion);
  }

  @Override
  public Object deleteCatalogAndLong(final Continuation<? super Unit> $completion) {
    // Same transaction wrapper, around the default deleteCatalogAndLong.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CreateOrderDao.DefaultImpls.deleteCatalogAndLong(CreateOrderDaoImpl.this, __cont), $completion);
  }

  // Fills the map in place. Each key is an address id, and its value becomes the catalog row with
  // that addressId. Called by getItems inside its transaction, so it runs no transaction of its
  // own.
  private void __fetchRelationshipCatalogOrderModel(
      @NonNull final LongSparseArray<CatalogOrderModel> _map) {
    // An empty map would produce an invalid IN () clause, so the method returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite allows as bind parameters are split by RelationUtil into smaller maps.
    // Each part comes back through this method and its results are merged back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipCatalogOrderModel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly in a fixed order because the loop below reads them by
    // position, not by name.
    _stringBuilder.append("SELECT `id`,`draftKey`,`addressId`,`userMsisdn`,`packageDesc`,`packageTypeId`,`packageTypeName`,`weight`,`height`,`width`,`length`,`notes`,`weightMeasurementUnitId`,`volumeMeasurementUnitId`,`weightMeasurementUnitName`,`volumeMeasurementUnitName`,`weightMeasurementUnitAlias`,`volumeMeasurementUnitAlias`,`useInsurance`,`packagePrice` FROM `catalog_order` WHERE `addressId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? for each key. Three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, with no other parameters. Three keys give an argument count of 3,
    // bound at indexes 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the map in key order, so address ids 9, 4 and 7 are bound as 4, 7 and 9.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A -1 index means the result has no addressId column. The method then returns and every
      // value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "addressId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above: id is 0 and packagePrice is 19. Changing the
      // SELECT order without renumbering these reads the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDraftKey = 1;
      final int _cursorIndexOfAddressId = 2;
      final int _cursorIndexOfUserMsisdn = 3;
      final int _cursorIndexOfPackageDesc = 4;
      final int _cursorIndexOfPackageTypeId = 5;
      final int _cursorIndexOfPackageTypeName = 6;
      final int _cursorIndexOfWeight = 7;
      final int _cursorIndexOfHeight = 8;
      final int _cursorIndexOfWidth = 9;
      final int _cursorIndexOfLength = 10;
      final int _cursorIndexOfNotes = 11;
      final int _cursorIndexOfWeightMeasurementUnitId = 12;
      final int _cursorIndexOfVolumeMeasurementUnitId = 13;
      final int _cursorIndexOfWeightMeasurementUnitName = 14;
      final int _cursorIndexOfVolumeMeasurementUnitName = 15;
      final int _cursorIndexOfWeightMeasurementUnitAlias = 16;
      final int _cursorIndexOfVolumeMeasurementUnitAlias = 17;
      final int _cursorIndexOfUseInsurance = 18;
      final int _cursorIndexOfPackagePrice = 19;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose addressId is not a requested key. The check is done on each row read
        // from the cursor.
        if (_map.containsKey(_tmpKey)) {
          final CatalogOrderModel _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpDraftKey;
          _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
          final int _tmpAddressId;
          _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
          final String _tmpUserMsisdn;
          if (_cursor.isNull(_cursorIndexOfUserMsisdn)) {
            _tmpUserMsisdn = null;
          } else {
            _tmpUserMsisdn = _cursor.getString(_cursorIndexOfUserMsisdn);
          }
          final String _tmpPackageDesc;
          if (_cursor.isNull(_cursorIndexOfPackageDesc)) {
            _tmpPackageDesc = null;
          } else {
            _tmpPackageDesc = _cursor.getString(_cursorIndexOfPackageDesc);
          }
          final int _tmpPackageTypeId;
          _tmpPackageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
          final String _tmpPackageTypeName;
          if (_cursor.isNull(_cursorIndexOfPackageTypeName)) {
            _tmpPackageTypeName = null;
          } else {
            _tmpPackageTypeName = _cursor.getString(_cursorIndexOfPackageTypeName);
          }
          final double _tmpWeight;
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
          final double _tmpHeight;
          _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          final double _tmpWidth;
          _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
          final double _tmpLength;
          _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final int _tmpWeightMeasurementUnitId;
          _tmpWeightMeasurementUnitId = _cursor.getInt(_cursorIndexOfWeightMeasurementUnitId);
          final int _tmpVolumeMeasurementUnitId;
          _tmpVolumeMeasurementUnitId = _cursor.getInt(_cursorIndexOfVolumeMeasurementUnitId);
          final String _tmpWeightMeasurementUnitName;
          if (_cursor.isNull(_cursorIndexOfWeightMeasurementUnitName)) {
            _tmpWeightMeasurementUnitName = null;
          } else {
            _tmpWeightMeasurementUnitName = _cursor.getString(_cursorIndexOfWeightMeasurementUnitName);
          }
          final String _tmpVolumeMeasurementUnitName;
          if (_cursor.isNull(_cursorIndexOfVolumeMeasurementUnitName)) {
            _tmpVolumeMeasurementUnitName = null;
          } else {
            _tmpVolumeMeasurementUnitName = _cursor.getString(_cursorIndexOfVolumeMeasurementUnitName);
          }
          final String _tmpWeightMeasurementUnitAlias;
          if (_cursor.isNull(_cursorIndexOfWeightMeasurementUnitAlias)) {
            _tmpWeightMeasurementUnitAlias = null;
          } else {
            _tmpWeightMeasurementUnitAlias = _cursor.getString(_cursorIndexOfWeightMeasurementUnitAlias);
          }
          final String _tmpVolumeMeasurementUnitAlias;
          if (_cursor.isNull(_cursorIndexOfVolumeMeasurementUnitAlias)) {
            _tmpVolumeMeasurementUnitAlias = null;
          } else {
            _tmpVolumeMeasurementUnitAlias = _cursor.getString(_cursorIndexOfVolumeMeasurementUnitAlias);
          }
          final boolean _tmpUseInsurance;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUseInsurance);
          _tmpUseInsurance = _tmp != 0;
          final int _tmpPackagePrice;
          _tmpPackagePrice = _cursor.getInt(_cursorIndexOfPackagePrice);
          _item_1 = new CatalogOrderModel(_tmpId,_tmpDraftKey,_tmpAddressId,_tmpUserMsisdn,_tmpPackageDesc,_tmpPackageTypeId,_tmpPackageTypeName,_tmpWeight,_tmpHeight,_tmpWidth,_tmpLength,_tmpNotes,_tmpWeightMeasurementUnitId,_tmpVolumeMeasurementUnitId,_tmpWeightMeasurementUnitName,_tmpVolumeMeasurementUnitName,_tmpWeightMeasurementUnitAlias,_tmpVolumeMeasurementUnitAlias,_tmpUseInsurance,_tmpPackagePrice);
          // put replaces any earlier value for the key. If two catalog rows share an addressId,
          // the one the cursor returns later is kept, and with no ORDER BY that order is not
          // fixed.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same steps as __fetchRelationshipCatalogOrderModel, applied to courier_order. Each address id
  // key ends up with at most one CourierOrderModel, the last matching row read.
  private void __fetchRelationshipCourierOrderModel(
      @NonNull final LongSparseArray<CourierOrderModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipCourierOrderModel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fifty columns match the insertion adapter's order, and the fixed indexes below rely on
    // it.
    _stringBuilder.append("SELECT `id`,`draftKey`,`addressId`,`adminFee`,`adminFeeInsurance`,`adminFeeShipmentPrice`,`adminFeeTotalPrice`,`availableForPickupToday`,`codFee`,`codFeeWithoutTax`,`codTax`,`codPrice`,`compulsoryInsurance`,`destinationSubDistrict`,`duration`,`insurancePercentage`,`insurancePrice`,`isFlatRate`,`isRecommended`,`isValidMaxCodAmount`,`itemPrice`,`logisticId`,`logisticLogoUrl`,`logisticName`,`maxDuration`,`minDuration`,`minItemValueForInsurance`,`originSubDistrict`,`platformCashbackMaxAmount`,`platformCashbackMinShipmentPrice`,`platformCashbackPercentage`,`platformCashbackPrice`,`platformDiscount`,`platformDiscountMaxAmount`,`platformDiscountMinShipmentPrice`,`platformDiscountPercentage`,`rank`,`rateCode`,`rateId`,`rateName`,`rateType`,`rateTypeName`,`s`,`shipmentPrice`,`totalPrice`,`disbursement`,`volumeWeight`,`weight`,`performanceRate`,`successRate` FROM `courier_order` WHERE `addressId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "addressId");
      // No addressId column means nothing can be matched, so every key keeps its null value.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDraftKey = 1;
      final int _cursorIndexOfAddressId = 2;
      final int _cursorIndexOfAdminFee = 3;
      final int _cursorIndexOfAdminFeeInsurance = 4;
      final int _cursorIndexOfAdminFeeShipmentPrice = 5;
      final int _cursorIndexOfAdminFeeTotalPrice = 6;
      final int _cursorIndexOfAvailableForPickupToday = 7;
      final int _cursorIndexOfCodFee = 8;
      final int _cursorIndexOfCodFeeWithoutTax = 9;
      final int _cursorIndexOfCodTax = 10;
      final int _cursorIndexOfCodPrice = 11;
      final int _cursorIndexOfCompulsoryInsurance = 12;
      final int _cursorIndexOfDestinationSubDistrict = 13;
      final int _cursorIndexOfDuration = 14;
      final int _cursorIndexOfInsurancePercentage = 15;
      final int _cursorIndexOfInsurancePrice = 16;
      final int _cursorIndexOfIsFlatRate = 17;
      final int _cursorIndexOfIsRecommended = 18;
      final int _cursorIndexOfIsValidMaxCodAmount = 19;
      final int _cursorIndexOfItemPrice = 20;
      final int _cursorIndexOfLogisticId = 21;
      final int _cursorIndexOfLogisticLogoUrl = 22;
      final int _cursorIndexOfLogisticName = 23;
      final int _cursorIndexOfMaxDuration = 24;
      final int _cursorIndexOfMinDuration = 25;
      final int _cursorIndexOfMinItemValueForInsurance = 26;
      final int _cursorIndexOfOriginSubDistrict = 27;
      final int _cursorIndexOfPlatformCashbackMaxAmount = 28;
      final int _cursorIndexOfPlatformCashbackMinShipmentPrice = 29;
      final int _cursorIndexOfPlatformCashbackPercentage = 30;
      final int _cursorIndexOfPlatformCashbackPrice = 31;
      final int _cursorIndexOfPlatformDiscount = 32;
      final int _cursorIndexOfPlatformDiscountMaxAmount = 33;
      final int _cursorIndexOfPlatformDiscountMinShipmentPrice = 34;
      final int _cursorIndexOfPlatformDiscountPercentage = 35;
      final int _cursorIndexOfRank = 36;
      final int _cursorIndexOfRateCode = 37;
      final int _cursorIndexOfRateId = 38;
      final int _cursorIndexOfRateName = 39;
      final int _cursorIndexOfRateType = 40;
      final int _cursorIndexOfRateTypeName = 41;
      // Position 42 is the column listed as `s` in the SELECT. Its text becomes the
      // rateDescription argument of the constructor.
      final int _cursorIndexOfRateDescription = 42;
      final int _cursorIndexOfShipmentPrice = 43;
      final int _cursorIndexOfTotalPrice = 44;
      final int _cursorIndexOfDisbursement = 45;
      final int _cursorIndexOfVolumeWeight = 46;
      final int _cursorIndexOfWeight = 47;
      final int _cursorIndexOfPerformanceRate = 48;
      final int _cursorIndexOfSuccessRate = 49;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final CourierOrderModel _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpDraftKey;
          _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
          final int _tmpAddressId;
          _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
          final int _tmpAdminFee;
          _tmpAdminFee = _cursor.getInt(_cursorIndexOfAdminFee);
          final int _tmpAdminFeeInsurance;
          _tmpAdminFeeInsurance = _cursor.getInt(_cursorIndexOfAdminFeeInsurance);
          final int _tmpAdminFeeShipmentPrice;
          _tmpAdminFeeShipmentPrice = _cursor.getInt(_cursorIndexOfAdminFeeShipmentPrice);
          final int _tmpAdminFeeTotalPrice;
          _tmpAdminFeeTotalPrice = _cursor.getInt(_cursorIndexOfAdminFeeTotalPrice);
          final boolean _tmpAvailableForPickupToday;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAvailableForPickupToday);
          _tmpAvailableForPickupToday = _tmp != 0;
          final int _tmpCodFee;
          _tmpCodFee = _cursor.getInt(_cursorIndexOfCodFee);
          final int _tmpCodFeeWithoutTax;
          _tmpCodFeeWithoutTax = _cursor.getInt(_cursorIndexOfCodFeeWithoutTax);
          final int _tmpCodTax;
          _tmpCodTax = _cursor.getInt(_cursorIndexOfCodTax);
          final int _tmpCodPrice;
          _tmpCodPrice = _cursor.getInt(_cursorIndexOfCodPrice);
          final int _tmpCompulsoryInsurance;
          _tmpCompulsoryInsurance = _cursor.getInt(_cursorIndexOfCompulsoryInsurance);
          final int _tmpDestinationSubDistrict;
          _tmpDestinationSubDistrict = _cursor.getInt(_cursorIndexOfDestinationSubDistrict);
          final String _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
          }
          final double _tmpInsurancePercentage;
          _tmpInsurancePercentage = _cursor.getDouble(_cursorIndexOfInsurancePercentage);
          final int _tmpInsurancePrice;
          _tmpInsurancePrice = _cursor.getInt(_cursorIndexOfInsurancePrice);
          final boolean _tmpIsFlatRate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlatRate);
          _tmpIsFlatRate = _tmp_1 != 0;
          final boolean _tmpIsRecommended;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsRecommended);
          _tmpIsRecommended = _tmp_2 != 0;
          final boolean _tmpIsValidMaxCodAmount;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsValidMaxCodAmount);
          _tmpIsValidMaxCodAmount = _tmp_3 != 0;
          final int _tmpItemPrice;
          _tmpItemPrice = _cursor.getInt(_cursorIndexOfItemPrice);
          final int _tmpLogisticId;
          _tmpLogisticId = _cursor.getInt(_cursorIndexOfLogisticId);
          final String _tmpLogisticLogoUrl;
          if (_cursor.isNull(_cursorIndexOfLogisticLogoUrl)) {
            _tmpLogisticLogoUrl = null;
          } else {
            _tmpLogisticLogoUrl = _cursor.getString(_cursorIndexOfLogisticLogoUrl);
          }
          final String _tmpLogisticName;
          if (_cursor.isNull(_cursorIndexOfLogisticName)) {
            _tmpLogisticName = null;
          } else {
            _tmpLogisticName = _cursor.getString(_cursorIndexOfLogisticName);
          }
          final int _tmpMaxDuration;
          _tmpMaxDuration = _cursor.getInt(_cursorIndexOfMaxDuration);
          final int _tmpMinDuration;
          _tmpMinDuration = _cursor.getInt(_cursorIndexOfMinDuration);
          final int _tmpMinItemValueForInsurance;
          _tmpMinItemValueForInsurance = _cursor.getInt(_cursorIndexOfMinItemValueForInsurance);
          final int _tmpOriginSubDistrict;
          _tmpOriginSubDistrict = _cursor.getInt(_cursorIndexOfOriginSubDistrict);
          final int _tmpPlatformCashbackMaxAmount;
          _tmpPlatformCashbackMaxAmount = _cursor.getInt(_cursorIndexOfPlatformCashbackMaxAmount);
          final int _tmpPlatformCashbackMinShipmentPrice;
          _tmpPlatformCashbackMinShipmentPrice = _cursor.getInt(_cursorIndexOfPlatformCashbackMinShipmentPrice);
          final int _tmpPlatformCashbackPercentage;
          _tmpPlatformCashbackPercentage = _cursor.getInt(_cursorIndexOfPlatformCashbackPercentage);
          final int _tmpPlatformCashbackPrice;
          _tmpPlatformCashbackPrice = _cursor.getInt(_cursorIndexOfPlatformCashbackPrice);
          final int _tmpPlatformDiscount;
          _tmpPlatformDiscount = _cursor.getInt(_cursorIndexOfPlatformDiscount);
          final int _tmpPlatformDiscountMaxAmount;
          _tmpPlatformDiscountMaxAmount = _cursor.getInt(_cursorIndexOfPlatformDiscountMaxAmount);
          final int _tmpPlatformDiscountMinShipmentPrice;
          _tmpPlatformDiscountMinShipmentPrice = _cursor.getInt(_cursorIndexOfPlatformDiscountMinShipmentPrice);
          final double _tmpPlatformDiscountPercentage;
          _tmpPlatformDiscountPercentage = _cursor.getDouble(_cursorIndexOfPlatformDiscountPercentage);
          final int _tmpRank;
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
          final String _tmpRateCode;
          if (_cursor.isNull(_cursorIndexOfRateCode)) {
            _tmpRateCode = null;
          } else {
            _tmpRateCode = _cursor.getString(_cursorIndexOfRateCode);
          }
          final int _tmpRateId;
          _tmpRateId = _cursor.getInt(_cursorIndexOfRateId);
          final String _tmpRateName;
          if (_cursor.isNull(_cursorIndexOfRateName)) {
            _tmpRateName = null;
          } else {
            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
          }
          final String _tmpRateType;
          if (_cursor.isNull(_cursorIndexOfRateType)) {
            _tmpRateType = null;
          } else {
            _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
          }
          final String _tmpRateTypeName;
          if (_cursor.isNull(_cursorIndexOfRateTypeName)) {
            _tmpRateTypeName = null;
          } else {
            _tmpRateTypeName = _cursor.getString(_cursorIndexOfRateTypeName);
          }
          final String _tmpRateDescription;
          if (_cursor.isNull(_cursorIndexOfRateDescription)) {
            _tmpRateDescription = null;
          } else {
            _tmpRateDescription = _cursor.getString(_cursorIndexOfRateDescription);
          }
          final int _tmpShipmentPrice;
          _tmpShipmentPrice = _cursor.getInt(_cursorIndexOfShipmentPrice);
          final int _tmpTotalPrice;
          _tmpTotalPrice = _cursor.getInt(_cursorIndexOfTotalPrice);
          final int _tmpDisbursement;
          _tmpDisbursement = _cursor.getInt(_cursorIndexOfDisbursement);
          final double _tmpVolumeWeight;
          _tmpVolumeWeight = _cursor.getDouble(_cursorIndexOfVolumeWeight);
          final int _tmpWeight;
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
          final int _tmpPerformanceRate;
          _tmpPerformanceRate = _cursor.getInt(_cursorIndexOfPerformanceRate);
          final int _tmpSuccessRate;
          _tmpSuccessRate = _cursor.getInt(_cursorIndexOfSuccessRate);
          _item_1 = new CourierOrderModel(_tmpId,_tmpDraftKey,_tmpAddressId,_tmpAdminFee,_tmpAdminFeeInsurance,_tmpAdminFeeShipmentPrice,_tmpAdminFeeTotalPrice,_tmpAvailableForPickupToday,_tmpCodFee,_tmpCodFeeWithoutTax,_tmpCodTax,_tmpCodPrice,_tmpCompulsoryInsurance,_tmpDestinationSubDistrict,_tmpDuration,_tmpInsurancePercentage,_tmpInsurancePrice,_tmpIsFlatRate,_tmpIsRecommended,_tmpIsValidMaxCodAmount,_tmpItemPrice,_tmpLogisticId,_tmpLogisticLogoUrl,_tmpLogisticName,_tmpMaxDuration,_tmpMinDuration,_tmpMinItemValueForInsurance,_tmpOriginSubDistrict,_tmpPlatformCashbackMaxAmount,_tmpPlatformCashbackMinShipmentPrice,_tmpPlatformCashbackPercentage,_tmpPlatformCashbackPrice,_tmpPlatformDiscount,_tmpPlatformDiscountMaxAmount,_tmpPlatformDiscountMinShipmentPrice,_tmpPlatformDiscountPercentage,_tmpRank,_tmpRateCode,_tmpRateId,_tmpRateName,_tmpRateType,_tmpRateTypeName,_tmpRateDescription,_tmpShipmentPrice,_tmpTotalPrice,_tmpDisbursement,_tmpVolumeWeight,_tmpWeight,_tmpPerformanceRate,_tmpSuccessRate);
          // Overwrites any earlier courier for the same address. Only one courier per address
          // reaches DetailOrderModel.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same steps as the catalog fetch, applied to pick_up_time_order. Each address id key ends up
  // with at most one PickUpTimeOrderModel, the last matching row read.
  private void __fetchRelationshipPickUpTimeOrderModel(
      @NonNull final LongSparseArray<PickUpTimeOrderModel> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipPickUpTimeOrderModel(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns, read below by fixed positions 0 to 10 in this order.
    _stringBuilder.append("SELECT `id`,`draftKey`,`addressId`,`date`,`condition`,`cutOff`,`endAt`,`startAt`,`timeRange`,`cutOffTime`,`maxPickupTime` FROM `pick_up_time_order` WHERE `addressId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "addressId");
      // If the addressId column is missing, the method returns early and every pick-up value stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDraftKey = 1;
      final int _cursorIndexOfAddressId = 2;
      final int _cursorIndexOfDate = 3;
      final int _cursorIndexOfCondition = 4;
      final int _cursorIndexOfCutOff = 5;
      final int _cursorIndexOfEndAt = 6;
      final int _cursorIndexOfStartAt = 7;
      final int _cursorIndexOfTimeRange = 8;
      final int _cursorIndexOfCutOffTime = 9;
      final int _cursorIndexOfMaxPickupTime = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final PickUpTimeOrderModel _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpDraftKey;
          _tmpDraftKey = _cursor.getInt(_cursorIndexOfDraftKey);
          final int _tmpAddressId;
          _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final boolean _tmpCondition;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCondition);
          _tmpCondition = _tmp != 0;
          final boolean _tmpCutOff;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCutOff);
          _tmpCutOff = _tmp_1 != 0;
          final String _tmpEndAt;
          if (_cursor.isNull(_cursorIndexOfEndAt)) {
            _tmpEndAt = null;
          } else {
            _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
          }
          final String _tmpStartAt;
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmpStartAt = null;
          } else {
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
          }
          final String _tmpTimeRange;
          if (_cursor.isNull(_cursorIndexOfTimeRange)) {
            _tmpTimeRange = null;
          } else {
            _tmpTimeRange = _cursor.getString(_cursorIndexOfTimeRange);
          }
          final String _tmpCutOffTime;
          if (_cursor.isNull(_cursorIndexOfCutOffTime)) {
            _tmpCutOffTime = null;
          } else {
            _tmpCutOffTime = _cursor.getString(_cursorIndexOfCutOffTime);
          }
          final String _tmpMaxPickupTime;
          if (_cursor.isNull(_cursorIndexOfMaxPickupTime)) {
            _tmpMaxPickupTime = null;
          } else {
            _tmpMaxPickupTime = _cursor.getString(_cursorIndexOfMaxPickupTime);
          }
          _item_1 = new PickUpTimeOrderModel(_tmpId,_tmpDraftKey,_tmpAddressId,_tmpDate,_tmpCondition,_tmpCutOff,_tmpEndAt,_tmpStartAt,_tmpTimeRange,_tmpCutOffTime,_tmpMaxPickupTime);
          // A later row with the same addressId replaces an earlier one, so several pick-up rows
          // per address collapse to one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: this class creates its own TimestampConverter, so Room needs no
  // converter instances supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
