/*
 * Lets the user build a deal filter (categories, deal-type checkboxes, a discount range and a
 * location mode) and hands it back to the caller as an activity result. An incoming
 * DealFilterModel from the launching intent is copied into fields and widgets by updateFilters.
 * After that, UI callbacks keep the fields current until Apply copies them back onto the model.
 * The nearby option runs an asynchronous chain through permission, device-location and
 * location-tracking callbacks, and any failure along it unchecks the option. City suggestions
 * arrive later through onDataLoaded once the helper has fetched them.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.adapter.DealCategoryAdapter;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.listener.ItemClickListener;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.PermissionListener;
import com.app.twoway.location.LocationTracker;
import com.app.twoway.object.DealCategoryModel;
import com.app.twoway.object.DealFilterModel;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;

public class DealsFilterActivity extends BaseActivity implements PermissionListener, LocationTracker.OnLocationFetchListener, LocationTracker.OnLocationEnableListener, ItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnDataLoadListener {
    private RecyclerView rvCategory;
    private DealCategoryAdapter categoryAdapter;
    private TextView tvCategoryFilter, tvLocationFilter;
    private LinearLayout llCategory, llLocation, llLocationOptions;
    private ImageView ivCategoryArrow, ivLocationArrow;
    private ArrayList<String> selectedCategories;
    private AppCompatCheckBox chkDiscount, chkDeal, chkSpecialDeal;
    private boolean isDiscount, is2For1Deal, isSpecialDeal;
    private RangeSlider discountSlider;
    private AppCompatRadioButton rbShowAll, rbCity, rbNearBy;
    private LocationTracker locationTracker;
    private DealFilterModel dealFilterModel;
    /**
     * Location mode as stored in the model: 0 show all, 1 nearby, 2 city, matching the values
     * Apply writes.
     */
    private int selectedLocationOption;
    private String searchedCity;
    private DealHelper mDealHelper;
    /**
     * Last fix from the tracker or the restored model; Apply refuses the nearby option while this
     * is null.
     */
    private Location currentLocation;
    private AutoCompleteTextView autoCompleteCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_filter);
        // Must be set before initView, which uses the helper to fetch cities and build the
        // category list.
        mDealHelper = DealHelper.getInstance(this);
        setToolbar();
        // initView has to run before setData, because updateFilters writes to the widgets and the
        // category adapter created here.
        initView();
        setData();
    }

    /**
     * Reads the filter passed under the "data" bundle's "filter_data" key; with no bundle,
     * dealFilterModel stays null and the widgets keep their defaults.
     */
    private void setData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null) {
                this.dealFilterModel = bundle.getParcelable("filter_data");
                updateFilters();
            }
        }
    }

    private void setToolbar() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvReset = (TextView) findViewById(R.id.tv_reset);
        tvReset.setVisibility(View.VISIBLE);
        tvReset.setOnClickListener(this);
    }

    private void initView() {
        locationTracker = new LocationTracker(this);
        locationTracker.setLocationListener(this);
        llCategory = (LinearLayout) findViewById(R.id.ll_categories);
        // The tag holds the section's expanded flag as a Boolean, which onClick unboxes, so it has
        // to be set before any click.
        llCategory.setTag(false);
        rvCategory = (RecyclerView) findViewById(R.id.rv_category);
        rvCategory.setVisibility(View.GONE);
        llLocation = (LinearLayout) findViewById(R.id.ll_location);
        llLocation.setTag(false);
        llLocationOptions = (LinearLayout) findViewById(R.id.ll_location_options);
        llLocationOptions.setVisibility(View.GONE);
        findViewById(R.id.rl_categories).setOnClickListener(this);
        findViewById(R.id.rl_location).setOnClickListener(this);
        chkDiscount = (AppCompatCheckBox) findViewById(R.id.chk_discount_range);
        chkDeal = (AppCompatCheckBox) findViewById(R.id.chk_2_for_1_deal);
        chkSpecialDeal = (AppCompatCheckBox) findViewById(R.id.chk_special_deal);
        chkDiscount.setOnCheckedChangeListener(this);
        chkSpecialDeal.setOnCheckedChangeListener(this);
        chkDeal.setOnCheckedChangeListener(this);
        rbShowAll = (AppCompatRadioButton) findViewById(R.id.rb_show_all);
        rbNearBy = (AppCompatRadioButton) findViewById(R.id.rb_near_by);
        rbCity = (AppCompatRadioButton) findViewById(R.id.rb_city);
        rbShowAll.setOnCheckedChangeListener(this);
        rbNearBy.setOnCheckedChangeListener(this);
        rbCity.setOnCheckedChangeListener(this);
        discountSlider = (RangeSlider) findViewById(R.id.range_slider);
        tvCategoryFilter = (TextView) findViewById(R.id.tv_category_value);
        tvLocationFilter = (TextView) findViewById(R.id.tv_location_value);
        ivCategoryArrow = (ImageView) findViewById(R.id.iv_category_arrow);
        ivLocationArrow = (ImageView) findViewById(R.id.iv_location_arrow);
        autoCompleteCity = findViewById(R.id.auto_complete_search);
        findViewById(R.id.btn_apply_filter).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        discountSlider.setLabelFormatter(new LabelFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds the thumb value for its label, so 12.6 shows as "13%".
                return Math.round(value) + "%";
            }
        });
        // Redraw the slider so its labels follow layout and scroll changes
        LinearLayout layout = findViewById(R.id.ll_main_layout);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (discountSlider != null)
                    discountSlider.invalidate();
            }
        });
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
                if (discountSlider != null)
                    discountSlider.invalidate();
            }
        });
        // Asynchronous; the loaded cities come back through onDataLoaded with type "cities".
        mDealHelper.fetchDealCities(this);
        setCategoryListView();
    }

    private void setCategoryListView() {
        rvCategory = (RecyclerView) findViewById(R.id.rv_category);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // selectedCategories is still null here because setData runs later; updateFilters pushes
        // the restored selection into the adapter.
        categoryAdapter = new DealCategoryAdapter(this, getCategoryData(), selectedCategories, this);
        rvCategory.setAdapter(categoryAdapter);
    }

    @Override
    public void onDataLoaded(String type) {
        // Only the "cities" load is handled, and type must not be null.
        if (type.equals("cities"))
            setUpCitySearchView();
    }

    private void setUpCitySearchView() {
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this, R.layout.item_city, R.id.tv_city, mDealHelper.getCityList());
        autoCompleteCity.setAdapter(cityAdapter);
        autoCompleteCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityAdapter != null)
                    searchedCity = cityAdapter.getItem(position);
                tvLocationFilter.setText(searchedCity != null ? searchedCity : "");
                autoCompleteCity.clearFocus();
                hideKeyBoard();
            }
        });
    }

    /**
     * Puts an "all categories" entry at the top of the helper's shared list, changing that list in
     * place. For [Food, Travel] the result is [All categories, Food, Travel]. A later call sees
     * the first name already matches and adds nothing. A null list gets a new one-entry list that
     * is not stored back on the helper.
     */
    private ArrayList<DealCategoryModel.CategoryModel> getCategoryData() {
        ArrayList<DealCategoryModel.CategoryModel> list = mDealHelper.mCategoryList;
        DealCategoryModel.CategoryModel first = new DealCategoryModel.CategoryModel();
        first.id = "all";
        first.name = getString(R.string.all_categories);
        if (list == null)
            list = new ArrayList<>();
        if (list.size() > 0) {
            if (!list.get(0).name.equals(getString(R.string.all_categories)))
                list.add(0, first);
        } else {
            list.add(0, first);
        }
        return list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checkbox and radio button in the screen shares this one listener, so the widget id
        // picks the branch.
        if (buttonView.getId() == R.id.chk_discount_range) {
            isDiscount = isChecked;
            if (isChecked) {
                discountSlider.setLabelBehavior(3);
                discountSlider.setVisibility(View.VISIBLE);
            } else {
                discountSlider.setLabelBehavior(2);
                discountSlider.setVisibility(View.GONE);
            }
        } else if (buttonView.getId() == R.id.chk_2_for_1_deal) {
            is2For1Deal = isChecked;
        } else if (buttonView.getId() == R.id.chk_special_deal) {
            isSpecialDeal = isChecked;
        } else if (buttonView.getId() == R.id.rb_show_all) {
            if (isChecked) {
                setLocationOption(true, false, false);
            }
        } else if (buttonView.getId() == R.id.rb_near_by) {
            if (isChecked) {
                // Starts the nearby chain: isPermissionGranted, then isLocationEnable, then
                // onLocationChanged; the option is only confirmed once a location arrives.
                checkLocationPermission(this, this);
            }
        } else if (buttonView.getId() == R.id.rb_city) {
            if (isChecked)
                setLocationOption(false, false, true);
            // Runs on both check and uncheck, so leaving the city option clears and hides the
            // search field.
            updateAutoCompleteView();
        }
    }

    private void updateAutoCompleteView() {
        if (rbCity.isChecked()) {
            autoCompleteCity.setVisibility(View.VISIBLE);
        } else {
            autoCompleteCity.setText("");
            autoCompleteCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        if (data != null)
            selectedCategories = (ArrayList<String>) data;
        else
            selectedCategories = null;
        setCategoryData();
    }

    private void setCategoryData() {
        // One category shows its name; several show a count, so three selections format the
        // placeholder with 3; none shows an empty label.
        if (selectedCategories != null && selectedCategories.size() > 0) {
            if (selectedCategories.size() == 1)
                tvCategoryFilter.setText(selectedCategories.get(0));
            else
                tvCategoryFilter.setText(String.format(getString(R.string.selected_placeholder), selectedCategories.size()));
        } else
            tvCategoryFilter.setText("");
    }

    /**
     * Copies every model field into this activity's state and widgets. Setting a checkbox fires
     * onCheckedChanged, which applies the slider visibility again; the explicit visibility at the
     * end covers the case where the state did not change.
     */
    private void updateFilters() {
        selectedCategories = dealFilterModel.categories;
        isDiscount = dealFilterModel.isDiscountRange;
        isSpecialDeal = dealFilterModel.isSpecialDeal;
        is2For1Deal = dealFilterModel.is2For1Deal;
        selectedLocationOption = dealFilterModel.locationOption;
        searchedCity = dealFilterModel.searchedCity;
        currentLocation = dealFilterModel.currentLocation;
        chkSpecialDeal.setChecked(isSpecialDeal);
        chkDeal.setChecked(is2For1Deal);
        chkDiscount.setChecked(isDiscount);
        discountSlider.setValues(dealFilterModel.discountRange);
        setCategoryData();
        if (categoryAdapter != null) {
            categoryAdapter.setSelectedCategoryData(selectedCategories);
            categoryAdapter.notifyDataSetChanged();
        }
        // Restoring the nearby option must not trigger a new location request
        if (selectedLocationOption == 1) {
            // With the listener detached, checking nearby keeps the restored currentLocation
            // instead of starting the location chain again.
            rbNearBy.setOnCheckedChangeListener(null);
        }
        // A stored option outside 0 to 2 leaves all three unchecked and the location label empty.
        setLocationOption(selectedLocationOption == 0, selectedLocationOption == 1, selectedLocationOption == 2);
        rbNearBy.setOnCheckedChangeListener(this);
        if (isDiscount)
            discountSlider.setVisibility(View.VISIBLE);
        else
            discountSlider.setVisibility(View.GONE);
    }

    private void resetData() {
        // Resets the current model in place and redraws the slider; the reset button instead
        // builds a fresh model through updateFilters.
        dealFilterModel.resetFilter();
        discountSlider.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // A new model's default values are pushed to every widget, and the old fields are
                // overwritten.
                dealFilterModel = new DealFilterModel();
                updateFilters();
                break;
            case R.id.rl_categories:
                // The tag is flipped with each click, so the section opens and closes by turns,
                // with a matching background and arrow.
                if ((boolean) llCategory.getTag()) {
                    llCategory.setTag(false);
                    llCategory.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    rvCategory.setVisibility(View.GONE);
                    ivCategoryArrow.setImageResource(R.drawable.ic_filter_arrow_down);
                } else {
                    llCategory.setTag(true);
                    llCategory.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_FBFBFB));
                    rvCategory.setVisibility(View.VISIBLE);
                    ivCategoryArrow.setImageResource(R.drawable.ic_filter_arrow_up);
                }
                break;
            case R.id.rl_location:
                if ((boolean) llLocation.getTag()) {
                    llLocation.setTag(false);
                    llLocation.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    llLocationOptions.setVisibility(View.GONE);
                    ivLocationArrow.setImageResource(R.drawable.ic_filter_arrow_down);
                } else {
                    llLocation.setTag(true);
                    llLocation.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_FBFBFB));
                    llLocationOptions.setVisibility(View.VISIBLE);
                    ivLocationArrow.setImageResource(R.drawable.ic_filter_arrow_up);
                }
                break;
            case R.id.btn_apply_filter:
                if (dealFilterModel == null)
                    dealFilterModel = new DealFilterModel();
                dealFilterModel.categories = selectedCategories;
                // The all-categories flag is set only when the first selected entry is the "all
                // categories" label.
                dealFilterModel.isAllCategory = selectedCategories != null && selectedCategories.size() > 0 && selectedCategories.get(0).equals(getString(R.string.all_categories));
                if (rbCity.isChecked()) {
                    dealFilterModel.locationOption = 2;
                    if (TextUtils.isEmpty(searchedCity)) {
                        showToastShort(getString(R.string.please_set_your_city));
                        // The activity stays open here, but the fields assigned above are already
                        // on the model.
                        return;
                    }
                    dealFilterModel.searchedCity = searchedCity;
                }
                if (rbShowAll.isChecked()) {
                    dealFilterModel.locationOption = 0;
                }
                if (rbNearBy.isChecked()) {
                    dealFilterModel.locationOption = 1;
                    if (currentLocation == null) {
                        showToastShort(getString(R.string.please_select_nearby_filter_again));
                        return;
                    }
                    dealFilterModel.currentLocation = currentLocation;
                }
                dealFilterModel.isDiscountRange = isDiscount;
                // The range is copied only when enabled, so a disabled range keeps whatever values
                // the model held before.
                if (isDiscount)
                    dealFilterModel.discountRange = (ArrayList<Float>) discountSlider.getValues();
                dealFilterModel.is2For1Deal = is2For1Deal;
                dealFilterModel.isSpecialDeal = isSpecialDeal;

                Intent intent = new Intent();
                // The caller reads the result back under the same "filter_data" key used for
                // input.
                intent.putExtra("filter_data", dealFilterModel);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void isPermissionGranted(boolean is_granted, Exception e) {
        // A refusal unchecks nearby, which goes back through onCheckedChanged and does nothing
        // there, since that branch only acts when checked.
        if (is_granted) {
            locationTracker.checkDeviceLocation(this);
        } else {
            rbNearBy.setChecked(false);
        }
    }

    @Override
    public void isLocationEnable(boolean isEnable, Exception e) {
        if (isEnable) {
            showProgressDialog();
            // The progress dialog shown here is hidden in onLocationChanged, whatever location
            // arrives.
            locationTracker.startLocationTracking(false);
        } else {
            rbNearBy.setChecked(false);
            locationTracker.showDeviceLocationEnableDialog(e);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        hideProgressDialog();
        if (location != null) {
            currentLocation = location;
            // rbNearBy is already checked at this point, so setChecked(true) changes nothing and
            // does not start the permission check again.
            setLocationOption(false, true, false);
        } else
            rbNearBy.setChecked(false);
    }

    private void setLocationOption(boolean isShowAll, boolean isNearby, boolean isCity) {
        // Each setChecked that changes a state calls onCheckedChanged, so checking show-all or
        // city runs this method again from inside itself, and unchecking city clears the search
        // field.
        rbCity.setChecked(isCity);
        rbShowAll.setChecked(isShowAll);
        rbNearBy.setChecked(isNearby);
        // With no option set, the location label is cleared.
        if (!isShowAll && !isNearby && !isCity) {
            tvLocationFilter.setText("");
        }
        if (isShowAll) {
            tvLocationFilter.setText(getString(R.string.show_all));
        }
        if (isNearby) {
            tvLocationFilter.setText(getString(R.string.near_by));
        }
        if (isCity) {
            tvLocationFilter.setText(searchedCity == null ? "" : searchedCity);
            autoCompleteCity.setText((searchedCity != null ? searchedCity : ""), false);
            autoCompleteCity.setVisibility(View.VISIBLE);
        } else {
            autoCompleteCity.setVisibility(View.GONE);
            // Any mode other than city drops the searched city, so choosing it again starts from
            // an empty field.
            searchedCity = "";
            autoCompleteCity.setText("", false);
        }
    }
}
