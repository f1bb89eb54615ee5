/*
 * Keeps an in-memory map of deals in step with a local database, and serves filtered and sorted
 * views of it. Server responses enter through insertDeals and insertDealCategoriesData, which
 * write rows through DealsApi, update the map and the highest updated_on timestamp, and notify the
 * registered listener. The read methods each run a Callable on a new single-thread executor and
 * block on its result, so the caller waits for the database work. getFilteredAndSortedDeals starts
 * from the getDealsData snapshot, adds distances, applies category, location and deal-type
 * filters, then sorts with DealSortingComparator. Offline view counts are sent with a request
 * whose start, completion and failure callbacks flip a loading flag that stops overlapping sends.
 */
package com.app.twoway.database.deal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.app.twoway.R;
import com.app.twoway.comparator.DealSortingComparator;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.location.LocationUtils;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.AddressModel;
import com.app.twoway.object.DealCategoryModel;
import com.app.twoway.object.DealFilterModel;
import com.app.twoway.object.DealModel;
import com.app.twoway.object.DealSortingModel;
import com.app.twoway.object.DealViewModel;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Implements AppRequest so it can pass itself as the callback of the mark-viewed request. Its one
 * shared instance lives in the static dealHelper field.
 */
public class DealHelper implements AppConstant, AppRequest {

    /**
     * Replaced as a whole by each getDealsCategory call, so a reference taken earlier keeps the
     * old list.
     */
    public ArrayList<DealCategoryModel.CategoryModel> mCategoryList;
    /**
     * Highest updated_on seen in deals loaded from the database or inserted from a response. It is
     * only ever raised, and it starts again at 0 after resetInstance, because the next instance is
     * new.
     */
    public long mLastTimeStamp = 0;
    private Context mContext;
    private DealsApi mDealsApi;
    /**
     * Snapshot rebuilt from mDealsMap by getDealsData and getDeals. loadData treats an empty
     * snapshot as the sign that the database has not been read yet.
     */
    private ArrayList<DealModel.DealsModel> mDealsList;
    /**
     * Deals keyed by deal id. getDealsData, deleteDeals, dealActivated and both insert paths work
     * on this map rather than on the list.
     */
    private SortedListHashMap<String, DealModel.DealsModel> mDealsMap;
    private OnDataLoadListener mListener;
    public int CONDITION_TIMES = 4;
    public int CONDITION_PER_DAY = 0;
    public int CONDITION_PER_WEEK = 1;
    public int CONDITION_PER_MONTH = 2;
    public int CONDITION_PER_YEAR = 3;

    public int FREQUENCY_UNLIMITED = 0;
    public int FREQUENCY_CONDITION_BASED = 1;

    /**
     * Compared with DealFilterModel.locationOption in validateModel: 0 applies no location rule, 1
     * keeps deals with an address within distance 30, and 2 keeps deals with an address in the
     * searched city.
     */
    public int LOCATION_SHOW_ALL = 0;
    public int LOCATION_NEAR_BY = 1;
    public int LOCATION_CITY = 2;

    /**
     * Created lazily by getInstance and cleared by resetInstance.
     */
    public static DealHelper dealHelper;
    /**
     * Filled only by fetchDealCities, so getCityList returns null before the first successful
     * fetch.
     */
    private ArrayList<String> cityList;
    /**
     * Set while a mark-viewed request is in flight. updateDealViewCountOnServer sends nothing
     * while it is true.
     */
    private boolean isLoading;

    /**
     * Both lists start empty, so the first loadData reads deals from the database.
     */
    private DealHelper(Context context) {
        mContext = context;
        mCategoryList = new ArrayList<>();
        mDealsList = new ArrayList<>();
        mDealsMap = new SortedListHashMap<>(null);
        mDealsApi = DealsApi.getInstance(mContext);
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * helper and ignore the argument.
     */
    public static DealHelper getInstance(Context context) {
        if (dealHelper == null) {
            dealHelper = new DealHelper(context);
        }
        return dealHelper;
    }

    /**
     * returns sorted list of all deals from map by id.
     * Sorting is done based on updated on timestamp
     *
     * @return
     */
    public ArrayList<DealModel.DealsModel> getDealsData() {
        // Rebuilt from the map on every call, so deletions and inserts since the last call show
        // up. It also replaces the mDealsList field that loadData checks.
        mDealsList = new ArrayList<>(mDealsMap.getValues());
        // CompareUpdatedOn orders newest first and treats an empty updated_on as 0. For updated_on
        // values 200, 500 and empty, the order becomes 500, 200, empty.
        Collections.sort(mDealsList, new CompareUpdatedOn());
        return mDealsList;
    }

    /*
    * reset instance of this class for clearing memory.
    */
    public static void resetInstance() {
        // The next getInstance builds a fresh helper with an empty map and a timestamp of 0.
        dealHelper = null;
    }

    /**
     * returns latest timestamp to know from which time data is required.
     *
     * @return
     */
    public String getTimeStamp() {
        // String concatenation gives "0" until a deal with a non-empty updated_on has been seen.
        return "" + mLastTimeStamp;
    }

    /*
    * set listener of class which is notified when data is fetched and updated.
    */
    public void setDataLoadedListener(OnDataLoadListener listener) {
        mListener = listener;
    }

    /*
    * getter for category list
    */
    public ArrayList<DealCategoryModel.CategoryModel> getCategoryList() {
        return mCategoryList;
    }

    /**
     * Categories are re-read from the database on every call. Deals are read only while the
     * snapshot list is empty; otherwise the listener gets just the tag, without a list.
     */
    public void loadData(OnDataLoadListener listener) {
        getDealsCategory();
        if (mDealsList == null || mDealsList.size() == 0) {
            getDeals(listener);
        } else if (listener != null) {
            listener.onDataLoaded("deals");
        }
    }

    public void insertDealCategoriesData(DealCategoryModel.CategoryData categoryData) {
        // Nothing happens for a null response, a null category block, or an empty updated list.
        if (categoryData != null && categoryData.deals_categories != null) {
            if (categoryData.deals_categories.updated != null && categoryData.deals_categories.updated.size() > 0) {
                insertCategories(categoryData.deals_categories.updated);
            }
            // The table is re-read after the insert so that mCategoryList holds the same rows the
            // database now holds.
            if (categoryData.deals_categories.updated != null && categoryData.deals_categories.updated.size() > 0) {
                getDealsCategory();
            }
        }
    }

    /**
     * insert updated deals category list into table
     *
     * @param data
     */
    public void insertCategories(ArrayList<DealCategoryModel.CategoryModel> data) {
        // Builds one row per category, in list order, and writes them all in one bulk call. An
        // empty list gives an empty array.
        ContentValues[] values = new ContentValues[data.size()];
        for (int i = 0; i < data.size(); i++) {
            DealCategoryModel.CategoryModel model = data.get(i);
            values[i] = new ContentValues();
            values[i].put("category_id", model.id);
            values[i].put("name", model.name);
            values[i].put("updated_on", model.updated_on);
        }
        mDealsApi.insertDealCategories(values);
    }

    /**
     * insert deals data into database when received as response.
     * this function will insert deals as well as addresses and deleted deals are also removed from database.
     *
     * @param dealDataResponse
     */
    public void insertDeals(DealModel.DealDataResponse dealDataResponse) {
        // Deletions run before updates. An id that appears in both lists is therefore removed and
        // then written again from the updated entry.
        if (dealDataResponse != null && dealDataResponse.deals != null) {
            int deletedCount = 0;
            if (dealDataResponse.deals.deleted != null && dealDataResponse.deals.deleted.size() > 0) {
                deletedCount = deleteDeals(dealDataResponse.deals.deleted);
            }
            if (dealDataResponse.deals.updated != null && dealDataResponse.deals.updated.size() > 0) {
                insertDealsData(dealDataResponse.deals.updated, dealDataResponse.deals.redeem_deals);
            }
            // After a change, a non-empty map is sent straight to the listener as a freshly sorted
            // list. An empty map triggers getDeals, which reloads from the database and notifies
            // the listener itself.
            if ((dealDataResponse.deals.updated != null && dealDataResponse.deals.updated.size() > 0) || deletedCount > 0) {
                if (mDealsMap != null && mDealsMap.getValues() != null && mDealsMap.getValues().size() != 0) {
                    if (mListener != null) {
                        mListener.onDataLoaded("deals", getDealsData());
                    }
                } else {
                    getDeals(mListener);
                }
            }
            // Fires for every non-null response, even when nothing changed. A listener can
            // therefore be called several times for one response.
            if (mListener != null) {
                mListener.onDataLoaded("deals");
            }
        }
    }

    /**
     * removes deleted deals and their addresses from database and memory
     *
     * @param deletedDeals
     * @return
     */
    private int deleteDeals(ArrayList<String> deletedDeals) {
        // Empty or null ids are skipped. For each id the addresses are removed first, then the
        // deal row, then the map entry, so getDealsData no longer returns it. The value returned
        // is the sum of the results of all deleteDeal calls made.
        int deletedCount = 0;
        for (int j = 0; j < deletedDeals.size(); j++) {
            if (!TextUtils.isEmpty(deletedDeals.get(j))) {
                mDealsApi.deleteDealAddress(deletedDeals.get(j));
                deletedCount += mDealsApi.deleteDeal(deletedDeals.get(j));
                mDealsMap.removeKey(deletedDeals.get(j));
            }
        }
        return deletedCount;
    }

    /**
     * Writes each deal row, stores its addresses, adds its activation time from the redeem list,
     * advances mLastTimeStamp and puts the model into the map. The database write itself is one
     * bulk insert at the end.
     */
    public void insertDealsData(ArrayList<DealModel.DealsModel> dealsData, ArrayList<DealModel.RedeemModel> redeemModels) {
        HashMap<String, String> map = new HashMap<>();
        // Maps deal id to activated_on and skips null entries. If a deal id appears twice, the
        // later entry wins.
        if (redeemModels != null && redeemModels.size() > 0) {
            for (DealModel.RedeemModel model : redeemModels) {
                if (model != null) {
                    map.put(model.deal_id, model.activated_on);
                }
            }
        }
        ContentValues[] values = new ContentValues[dealsData.size()];
        // Holds the label of the last online deal in the batch that had a non-empty one. It is
        // saved to preferences only when set, so an earlier stored label stays otherwise.
        String onlineLabel = "";
        for (int i = 0; i < dealsData.size(); i++) {
            DealModel.DealsModel model = dealsData.get(i);
            values[i] = new ContentValues();
            values[i].put("deal_id", model.id);
            values[i].put("title", model.title);
            values[i].put("vendor_name", model.vendor);
            values[i].put("deal_categories", UtilityFunctions.getCommaSperatedString(model.deal_categories, false));
            values[i].put("image", model.image);
            values[i].put("barcode", model.barcode);
            values[i].put("short_desc", model.short_description);
            values[i].put("long_desc", model.long_description_notags);

            values[i].put("discount", model.discount);
            values[i].put("discount_origin", model.discount_origin);
            values[i].put("is_discount_activated", model.is_discount_activated);

            values[i].put("deal_type", model.deal_type);
            values[i].put("expiry_date", model.expiry_date);
            values[i].put("frequency_in_use", model.frequency_of_use);
            values[i].put("condition_type", model.condition_type);
            values[i].put("condition_value", model.condition_value);
            values[i].put("vendor_website", model.vendor_website);
            values[i].put("proof_need", model.proof_need);
            values[i].put("condition", model.condition);
            values[i].put("status", model.status);
            values[i].put("is_deleted", model.is_deleted);
            values[i].put("is_online", model.is_online);
            values[i].put("created_on", model.created_on);
            values[i].put("updated_on", model.updated_on);
            // A deal with no redeem entry gets a null activated_on column and 0 on the model. A
            // present value must parse as a long, or Long.parseLong throws.
            String time = getActivatedOnTime(model.id, map);
            model.activated_on = time != null ? Long.parseLong(time) : 0;
            values[i].put("activated_on", time);

            // is_online must be empty or numeric here, because Integer.parseInt throws on any
            // other text.
            if (!TextUtils.isEmpty(model.is_online) && Integer.parseInt(model.is_online) == 1 && !TextUtils.isEmpty(model.is_online_label)) {
                onlineLabel = model.is_online_label;
            }
            // Address rows are replaced only when the deal carries locations. A deal sent without
            // locations keeps whatever addresses are already stored for it.
            if (model.locations != null && model.locations.size() > 0) {
                insertDealAddress(model.id, model.locations);
            }
            // For example, if mLastTimeStamp is 100 and the batch has updated_on values 150 and
            // 120, it ends at 150.
            if (!TextUtils.isEmpty(model.updated_on)) {
                long time1 = Long.parseLong(model.updated_on);
                if (time1 > mLastTimeStamp) {
                    mLastTimeStamp = time1;
                }
            }
            // The map holds the same model objects the rows were built from, including the
            // activated_on value set above.
            mDealsMap.add(model.id, model);
        }
        mDealsApi.insertBulkDeals(values);
        // Runs after the bulk insert, and only if some online deal in this batch had a label.
        if (!TextUtils.isEmpty(onlineLabel)) {
            AppPreference.getInstance(mContext).setDealOnlineLabel(onlineLabel);
        }
    }

    /**
     * Existing rows for the deal are deleted first, so addresses missing from the new list do not
     * remain. Each row takes its deal_id from the address model, not from the deal_id argument.
     */
    private void insertDealAddress(String deal_id, ArrayList<AddressModel> data) {
        mDealsApi.deleteDealAddress(deal_id);
        ContentValues[] values = new ContentValues[data.size()];
        for (int i=0; i<data.size(); i++) {
            AddressModel model = data.get(i);
            values[i] = new ContentValues();
            values[i].put("address_id", model.id);
            values[i].put("deal_id", model.deal_id);
            values[i].put("street", model.street);
            values[i].put("city", model.city);
            values[i].put("state", model.state);
            values[i].put("country", model.country);
            values[i].put("lat", model.lat);
            values[i].put("lng", model.lng);
        }
        mDealsApi.insertDealAddresses(values);
    }

    /**
     * Returns null when the deal has no redeem entry; insertDealsData turns that null into 0 on
     * the model.
     */
    private String getActivatedOnTime(String dealId, HashMap<String, String> map) {
        if (map != null && map.containsKey(dealId)) {
            return map.get(dealId);
        }
        return null;
    }

    /**
     * Reads every category row into new models, using the _id column as the id, then swaps the
     * result into mCategoryList. On interruption or a task exception the stack trace is printed
     * and the previous list stays.
     */
    public void getDealsCategory() {
        FutureTask<ArrayList<DealCategoryModel.CategoryModel>> futureTask = new FutureTask<>(new Callable<ArrayList<DealCategoryModel.CategoryModel>>() {
            @Override
            public ArrayList<DealCategoryModel.CategoryModel> call() throws Exception {
                ArrayList<DealCategoryModel.CategoryModel> temp = new ArrayList<>();
                Cursor cursor = mDealsApi.getDealsCategories();
                if (cursor != null) {
                    // On an empty cursor, isAfterLast is already true after moveToFirst, so the
                    // loop body never runs and an empty list is returned.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        DealCategoryModel.CategoryModel model = new DealCategoryModel.CategoryModel();
                        model.id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        model.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        temp.add(model);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return temp;
            }
        });
        try {
            // Each call creates its own executor. Calling shutdown right after execute lets that
            // thread finish the one task and end, and get blocks the caller until the result is
            // ready.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            mCategoryList = futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every deal row, with its addresses, into the map and advances mLastTimeStamp, then
     * copies the map into mDealsList. The listener is called with the tag and then with the list
     * even when loading failed, in which case the list is whatever mDealsList held before.
     */
    public void getDeals(final OnDataLoadListener listener) {
        FutureTask<ArrayList<DealModel.DealsModel>> futureTask = new FutureTask<>(new Callable<ArrayList<DealModel.DealsModel>>() {
            @Override
            public ArrayList<DealModel.DealsModel> call() throws Exception {
                ArrayList<DealModel.DealsModel> temp = new ArrayList<>();
                Cursor cursor = mDealsApi.getDeals();
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        DealModel.DealsModel model = new DealModel.DealsModel();
                        model.id = cursor.getString(cursor.getColumnIndexOrThrow("deal_id"));
                        model.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        model.vendor = cursor.getString(cursor.getColumnIndexOrThrow("vendor_name"));
                        // Categories are stored comma-joined by insertDealsData. They are split
                        // back into a list here, and an empty value leaves deal_categories as the
                        // model created it.
                        model.dealCategories = cursor.getString(cursor.getColumnIndexOrThrow("deal_categories"));
                        if (!TextUtils.isEmpty(model.dealCategories)) {
                            String[] tempStr = model.dealCategories.split(",");
                            model.deal_categories = new ArrayList<>(Arrays.asList(tempStr));
                        }
                        model.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                        model.barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
                        model.short_description = cursor.getString(cursor.getColumnIndexOrThrow("short_desc"));
                        model.long_description_notags = cursor.getString(cursor.getColumnIndexOrThrow("long_desc"));
                        model.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
                        model.discount_origin = cursor.getString(cursor.getColumnIndexOrThrow("discount_origin"));
                        model.deal_type = cursor.getString(cursor.getColumnIndexOrThrow("deal_type"));
                        model.is_discount_activated = cursor.getInt(cursor.getColumnIndexOrThrow("is_discount_activated"));
                        model.expiry_date = cursor.getLong(cursor.getColumnIndexOrThrow("expiry_date"));
                        model.frequency_of_use = cursor.getString(cursor.getColumnIndexOrThrow("frequency_in_use"));
                        model.condition_type = cursor.getString(cursor.getColumnIndexOrThrow("condition_type"));
                        model.condition_value = cursor.getString(cursor.getColumnIndexOrThrow("condition_value"));
                        model.vendor_website = cursor.getString(cursor.getColumnIndexOrThrow("vendor_website"));
                        model.proof_need = cursor.getString(cursor.getColumnIndexOrThrow("proof_need"));
                        model.condition = cursor.getString(cursor.getColumnIndexOrThrow("condition"));
                        model.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        model.is_online = cursor.getString(cursor.getColumnIndexOrThrow("is_online"));
                        model.is_deleted = cursor.getString(cursor.getColumnIndexOrThrow("is_deleted"));
                        model.created_on = cursor.getString(cursor.getColumnIndexOrThrow("created_on"));
                        model.updated_on = cursor.getString(cursor.getColumnIndexOrThrow("updated_on"));
                        model.activated_on = cursor.getLong(cursor.getColumnIndexOrThrow("activated_on"));
                        // getDealAddresses starts and blocks on its own executor for each deal, so
                        // this worker waits once per row. A failed lookup leaves locations null.
                        model.locations = getDealAddresses(model.id);
                        if (!TextUtils.isEmpty(model.updated_on)) {
                            long time = Long.parseLong(model.updated_on);
                            if (time > mLastTimeStamp) {
                                mLastTimeStamp = time;
                            }
                        }
                        temp.add(model);
                        mDealsMap.add(model.id, model);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return temp;
            }
        });
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            futureTask.get();
            // Copied from the map rather than from temp, so deals already in the map from earlier
            // inserts are included. The list is in the map's own order and is not passed through
            // CompareUpdatedOn.
            mDealsList = new ArrayList<>(mDealsMap.getValues());
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onDataLoaded("deals");
            listener.onDataLoaded("deals", mDealsList);
        }
    }

    /**
     * Returns the stored addresses of one deal, in cursor order. It returns an empty list when the
     * cursor is null and null when the task fails or is interrupted.
     */
    private ArrayList<AddressModel> getDealAddresses(final String dealId) {
        FutureTask<ArrayList<AddressModel>> futureTask = new FutureTask<>(new Callable<ArrayList<AddressModel>>() {
            @Override
            public ArrayList<AddressModel> call() throws Exception {
                ArrayList<AddressModel> temp = new ArrayList<>();
                Cursor cursor = mDealsApi.getDealAddresses(dealId);
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        AddressModel model = new AddressModel();
                        model.id = cursor.getString(cursor.getColumnIndexOrThrow("address_id"));
                        model.deal_id = cursor.getString(cursor.getColumnIndexOrThrow("deal_id"));
                        model.street = cursor.getString(cursor.getColumnIndexOrThrow("street"));
                        model.city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
                        model.state = cursor.getString(cursor.getColumnIndexOrThrow("state"));
                        model.country = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                        model.lat = cursor.getString(cursor.getColumnIndexOrThrow("lat"));
                        model.lng = cursor.getString(cursor.getColumnIndexOrThrow("lng"));
                        temp.add(model);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return temp;
            }
        });
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            ArrayList<AddressModel> addressModels = futureTask.get();
            return addressModels;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     *used for getting filtered and sorted deals from local data
     */
    public void getFilteredAndSortedDeals(final DealFilterModel filterModel, final DealSortingModel sortingModel, final Location currentLocation, final OnDataLoadListener listener) {
        // Runs on a separate thread but blocks the caller until done. It filters only when a
        // filter is present and applied, sorts every non-empty result, and reports it through the
        // listener.
        FutureTask<ArrayList<DealModel.DealsModel>> futureTask = new FutureTask<>(new Callable<ArrayList<DealModel.DealsModel>>() {
            @Override
            public ArrayList<DealModel.DealsModel> call() throws Exception {
                ArrayList<DealModel.DealsModel> sortedArray = null;
                // With no filter, or a filter that reports nothing applied, the full getDealsData
                // list is sorted as it is.
                if (filterModel != null && filterModel.isFilterApplied()) {
                    sortedArray = new ArrayList<>();
                    ArrayList<DealModel.DealsModel> tempArray = getDealsData();
                    DealFilterModel filterModel1 = filterModel;
                    // The nearby rule in validateModel reads address distances, so they are
                    // computed first. They use whichever of the two locations has the later fix
                    // time.
                    if (filterModel1.locationOption == LOCATION_NEAR_BY) {
                        Location temp = getLatestCurrentLocation(currentLocation, filterModel1.currentLocation);
                        addDistance(tempArray, temp);
                    }
                    if (tempArray.size() > 0) {
                        for (DealModel.DealsModel model : tempArray) {
                            if (validateModel(filterModel1, model)) {
                                sortedArray.add(model);
                            }
                        }
                    }
                } else {
                    sortedArray = getDealsData();
                }
                if (sortedArray.size() > 0) {
                    // A distance sort needs fresh distances. They are computed from
                    // currentLocation here, unless the nearby filter already set them.
                    // sortingModel is dereferenced whenever the list is non-empty, so it must not
                    // be null then.
                    if (sortingModel.isDistanceSort && (filterModel == null || (filterModel != null && filterModel.locationOption != LOCATION_NEAR_BY))) {
                        addDistance(sortedArray, currentLocation);
                    }
                    Collections.sort(sortedArray, new DealSortingComparator(sortingModel, currentLocation));
                }
                return sortedArray;
            }
        });
        // Stays null when the task fails or is interrupted, and the listener then receives null as
        // the list.
        ArrayList<DealModel.DealsModel> temp = null;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            temp = futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onDataLoaded("deals");
            listener.onDataLoaded("deals", temp);
        }
    }

    /**
     * Picks the location whose getTime is later; for fix times 1000 and 2000 the second wins. If
     * either is null it returns the second argument, so a null second argument gives null even
     * when the first is set.
     */
    private Location getLatestCurrentLocation(Location location, Location currentLocation) {
        if(location != null && currentLocation != null) {
            return location.getTime() > currentLocation.getTime() ?  location : currentLocation;
        }
        return currentLocation;
    }

    /**
     * Checks are applied in order: categories, then location, then deal type. The first failing
     * check returns false.
     */
    private boolean validateModel(DealFilterModel filterModel, DealModel.DealsModel model) {
        ArrayList<String> categories = filterModel.categories;
        boolean categoryValid = false;
        // Categories are checked only when some are selected and isAllCategory is false. A deal
        // must contain every selected category: with filter [a, b], a deal tagged [a] is dropped
        // and one tagged [a, b, c] is kept.
        if (categories != null && categories.size() > 0 && !filterModel.isAllCategory) {
            categoryValid = true;
        }
        if (categoryValid && (model.deal_categories == null || (model.deal_categories != null && !model.deal_categories.containsAll(categories)))) {
            return false;
        } else if (filterModel.locationOption != LOCATION_SHOW_ALL && filterModel.locationOption > 0) {
            if (filterModel.locationOption == LOCATION_NEAR_BY) {
                boolean isNearBy = false;
                // Online deals pass both location rules whatever their addresses.
                if (!isOnlineDeal(model)) {
                    for (AddressModel addressModel : model.locations != null ? model.locations : new ArrayList<AddressModel>()) {
                        // distance is the value last set by addDistance. If no location was
                        // available this run, it keeps its value from an earlier run or its
                        // initial value.
                        if (addressModel.distance <= 30) {
                            isNearBy = true;
                            break;
                        }
                    }
                } else {
                    isNearBy = true;
                }
                if (!isNearBy) {
                    return false;
                }
            } else if (filterModel.locationOption == LOCATION_CITY) {
                boolean inCity = false;
                if (!isOnlineDeal(model)) {
                    for (AddressModel addressModel : model.locations != null ? model.locations : new ArrayList<AddressModel>()) {
                        // Uses an exact, case-sensitive match against searchedCity, and an empty
                        // searchedCity matches nothing.
                        if (!TextUtils.isEmpty(addressModel.city) && !TextUtils.isEmpty(filterModel.searchedCity) && addressModel.city.equals(filterModel.searchedCity)) {
                            inCity = true;
                            break;
                        }
                    }
                } else {
                    inCity = true;
                }
                if (!inCity) {
                    return false;
                }
            }
        }
        return isFilteredTypeDeal(filterModel, model);
    }

    /**
     * With none of the three type flags set, every deal passes. Otherwise a deal passes if it
     * matches any set flag: type 1 with a discount inside the range, type 2 under the special
     * flag, or type 0 under the 2-for-1 flag. deal_type must be empty or numeric, or parsing
     * throws.
     */
    public boolean isFilteredTypeDeal(DealFilterModel filterModel, DealModel.DealsModel model) {
        boolean isOnlyOneDealApplied = false;
        if (filterModel.isDiscountRange || filterModel.is2For1Deal || filterModel.isSpecialDeal) {
            isOnlyOneDealApplied = true;
        }
        if (filterModel.isDiscountRange) {
            // Parsed before the type is checked, so every non-empty discount must be numeric while
            // the range flag is on. An empty discount never falls within the range.
            float discount = !TextUtils.isEmpty(model.discount) ? Float.parseFloat(model.discount) : Float.NaN;
            ArrayList<Float> range = filterModel.discountRange;
            // Both bounds are inclusive, and the range must have exactly two entries. With range
            // [10, 50], type "1" and discount "25", the deal passes; with discount "60" it falls
            // through to the other flags. A NaN discount fails both comparisons.
            if (!TextUtils.isEmpty(model.deal_type) && (Integer.parseInt(model.deal_type) == 1) && range != null && range.size() == 2 && range.get(0) <= discount && range.get(1) >= discount) {
                return true;
            }
        }
        if (filterModel.isSpecialDeal && !TextUtils.isEmpty(model.deal_type) && (Integer.parseInt(model.deal_type) == 2)) {
            return true;
        }
        if (filterModel.is2For1Deal && !TextUtils.isEmpty(model.deal_type) && (Integer.parseInt(model.deal_type) == 0)) {
            return true;
        }
        // Reached when no set flag matched: false if any type flag was set, true if none was.
        return !isOnlyOneDealApplied;
    }

    /**
     * Overwrites the distance of every address of every deal, or does nothing when the location is
     * null. lat and lng must parse as doubles, or Double.parseDouble throws.
     */
    private void addDistance(ArrayList<DealModel.DealsModel> filterArray, Location currentLocation) {
        if (currentLocation != null && filterArray != null && filterArray.size() > 0) {
            for (DealModel.DealsModel model : filterArray) {
                if (model != null && model.locations != null && model.locations.size() > 0) {
                    for (int i = 0; i < model.locations.size(); i++) {
                        AddressModel addressModel = model.locations.get(i);
                        addressModel.distance = LocationUtils.distance(currentLocation.getLatitude(), currentLocation.getLongitude(), Double.parseDouble(addressModel.lat), Double.parseDouble(addressModel.lng));
                        Log.e("Distance", model.title + " " + model.id + " " + i + "   " + addressModel.distance);
                    }
                }
            }
        }
    }

    public ArrayList<String> getCityList() {
        return cityList;
    }

    /**
     * Collects distinct, non-empty city names in cursor order into cityList and then notifies the
     * listener with the "cities" tag. The listener is called even after a failure, and cityList
     * then keeps its old value.
     */
    public void fetchDealCities(final OnDataLoadListener listener) {
        FutureTask<ArrayList<String>> futureTask = new FutureTask<ArrayList<String>>(new Callable<ArrayList<String>>() {
            @Override
            public ArrayList<String> call() throws Exception {
                ArrayList<String> temp = new ArrayList<>();
                Cursor cursor = mDealsApi.getCitiesData();
                if(cursor != null) {
                    cursor.moveToFirst();
                    while(!cursor.isAfterLast()) {
                        String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
                        // The duplicate check is a linear scan, so the cost grows with the square
                        // of the number of rows.
                        if(!TextUtils.isEmpty(city) && !temp.contains(city)) {
                            temp.add(city);
                        }
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return temp;
            }
        });
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            cityList = futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if(listener != null) {
            listener.onDataLoaded("cities");
        }
    }

    /**
     * Reads only the row the cursor is on, so the caller positions the cursor. This builder leaves
     * title, frequency_of_use, condition, is_online and locations unset, and keeps the categories
     * as the joined string without splitting them.
     */
    public DealModel.DealsModel getDealFromCursor(Cursor cursor) {
        DealModel.DealsModel model = new DealModel.DealsModel();
        model.id = cursor.getString(cursor.getColumnIndexOrThrow("deal_id"));
        model.vendor = cursor.getString(cursor.getColumnIndexOrThrow("vendor_name"));
        model.dealCategories = cursor.getString(cursor.getColumnIndexOrThrow("deal_categories"));
        model.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        model.barcode = cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
        model.short_description = cursor.getString(cursor.getColumnIndexOrThrow("short_desc"));
        model.long_description_notags = cursor.getString(cursor.getColumnIndexOrThrow("long_desc"));
        model.discount = cursor.getString(cursor.getColumnIndexOrThrow("discount"));
        model.discount_origin = cursor.getString(cursor.getColumnIndexOrThrow("discount_origin"));
        model.deal_type = cursor.getString(cursor.getColumnIndexOrThrow("deal_type"));
        model.expiry_date = cursor.getLong(cursor.getColumnIndexOrThrow("expiry_date"));
        model.condition_type = cursor.getString(cursor.getColumnIndexOrThrow("condition_type"));
        model.condition_value = cursor.getString(cursor.getColumnIndexOrThrow("condition_value"));
        model.vendor_website = cursor.getString(cursor.getColumnIndexOrThrow("vendor_website"));
        model.proof_need = cursor.getString(cursor.getColumnIndexOrThrow("proof_need"));
        model.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
        model.is_deleted = cursor.getString(cursor.getColumnIndexOrThrow("is_deleted"));
        model.created_on = cursor.getString(cursor.getColumnIndexOrThrow("created_on"));
        model.updated_on = cursor.getString(cursor.getColumnIndexOrThrow("updated_on"));
        model.activated_on = cursor.getLong(cursor.getColumnIndexOrThrow("activated_on"));
        return model;
    }

    /**
     * Type "1" appends a percent sign, so "20" becomes "20% ". Types "0" and "2" replace the value
     * with fixed strings. An empty or other type returns the discount unchanged, and non-numeric
     * text makes Integer.parseInt throw.
     */
    public String getDiscount(String dealType, String discount) {
        if (!TextUtils.isEmpty(dealType)) {
            if (Integer.parseInt(dealType) == 1) {
                discount += "% ";
            } else if (Integer.parseInt(dealType) == 0) {
                discount = mContext.getString(R.string.deal_2f1);
            } else if (Integer.parseInt(dealType) == 2) {
                discount = mContext.getString(R.string.deal_special);
            }
        }
        return discount;
    }

    /**
     * Any non-zero viewType returns the online label saved by insertDealsData. Type 0 formats the
     * address parts, and a null model gives an empty string.
     */
    public String getAddress(int viewType, AddressModel model, boolean isListView) {
        if (viewType != 0) {
            return AppPreference.getInstance(mContext).getDealOnlineLabel();
        } else if (model != null) {
            return UtilityFunctions.getAddress(model.street, model.city, model.state, model.country, model.zip);
        }
        return "";
    }

    /**
     * Updates the stored activation time first, then the in-memory model. The deal must already be
     * in the map, because the getByKey result is dereferenced.
     */
    public void dealActivated(String dealId, long activatedOn) {
        if(!TextUtils.isEmpty(dealId)) {
            mDealsApi.updateDealActivationTime(dealId, activatedOn);
            mDealsMap.getByKey(dealId).activated_on = activatedOn;
        }
    }

    /**
     * Sets the preference flag that offline views exist before recording the view for that deal in
     * the database.
     */
    public void markDealViewedInOffline(String dealId) {
        if(!TextUtils.isEmpty(dealId)) {
            AppPreference.getInstance(mContext).setIsDealViewedOffline(true);
            mDealsApi.markDealViewed(dealId);
        }
    }

    /**
     * Clears the offline-view flag and marks every stored view count as synced.
     */
    public void dealUpdatedOnServer() {
        AppPreference.getInstance(mContext).setIsDealViewedOffline(false);
        mDealsApi.markedAllDealViewCountSynced();
    }

    /**
     * Returns deal id and offline_view_count pairs, or null if the read fails or is interrupted.
     */
    public ArrayList<DealViewModel> getOfflineViewedDeals() {
        FutureTask<ArrayList<DealViewModel>> futureTask = new FutureTask<>(new Callable<ArrayList<DealViewModel>>() {
            @Override
            public ArrayList<DealViewModel> call() throws Exception {
                ArrayList<DealViewModel> temp = new ArrayList<>();
                Cursor cursor = mDealsApi.getOfflineViewedDeals();
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        DealViewModel viewModel = new DealViewModel();
                        viewModel.deal_id = cursor.getString(cursor.getColumnIndexOrThrow("deal_id"));
                        viewModel.count = cursor.getInt(cursor.getColumnIndexOrThrow("offline_view_count"));
                        temp.add(viewModel);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return temp;
            }
        });
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            return futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends only when unsynced views exist and no mark-viewed request is in flight. Passing this
     * helper as the callback is what lets onRequestStarted and the completion callbacks flip
     * isLoading.
     */
    public void updateDealViewCountOnServer() {
        ArrayList<DealViewModel> temp = getOfflineViewedDeals();
        if(temp != null && temp.size() > 0) {
            if(!isLoading) {
                RequestApi.getInstance().markDealViewed(DealHelper.this, mContext, temp);
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        final String tag = task.getRequestTag();
        // Only the mark-viewed request changes the flag; other tags are ignored.
        if(tag.equals("https://admin.backend.example/rest/deals/deal-mark-viewed")){
            isLoading = true;
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        final String tag = task.getRequestTag();
        if(tag.equals("https://admin.backend.example/rest/deals/deal-mark-viewed")){
            // Cleared on completion and also on failure, so a failed send does not block later
            // attempts.
            isLoading = false;
        }
    }
    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        final String tag = task.getRequestTag();
        if(tag.equals("https://admin.backend.example/rest/deals/deal-mark-viewed")){
            isLoading = false;
        }
    }

    /**
     * The value must be exactly the integer 1. A non-numeric non-empty is_online makes
     * Integer.parseInt throw.
     */
    public boolean isOnlineDeal(DealModel.DealsModel model) {
        return model != null && !TextUtils.isEmpty(model.is_online) && Integer.parseInt(model.is_online) == 1;
    }

    /**
     * Orders deals by updated_on, newest first. An empty value counts as 0, and a non-numeric one
     * makes Long.parseLong throw.
     */
    private class CompareUpdatedOn implements Comparator<DealModel.DealsModel> {

        @Override
        public int compare(DealModel.DealsModel lhs, DealModel.DealsModel rhs) {
            long time1 = !TextUtils.isEmpty(lhs.updated_on) ? Long.parseLong(lhs.updated_on) : 0;
            long time2 = !TextUtils.isEmpty(rhs.updated_on) ? Long.parseLong(rhs.updated_on) : 0;
            // The arguments are swapped to give descending order: for lhs 200 and rhs 500 it
            // returns a positive value, so 500 comes first.
            return Long.compare(time2, time1);
        }
    }
}
