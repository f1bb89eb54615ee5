/*
 * Builds a report form at run time from the attributes stored for one report type, keeps each
 * answer in an AttributeField, and either passes the answers to ReportPreviewActivity or stores
 * them locally as a draft. onCreate reads the launch bundle, then initForm looks up any draft
 * answers by attribute id and calls createField once per attribute, which hands off to an init
 * method that inflates the input, restores the saved values and wires listeners that write answers
 * back, mostly through setValue. Listeners that change an answer set mIsChanged, which
 * onBackPressed reads to offer saving a draft. Photo fields share mImageField with the capture and
 * permission callbacks, and a yes or no field rebuilds its nested sub field in showYesNoAnswer
 * each time its answer changes. openPreview validates all fields before getReportData flattens
 * them, and saveDraft writes the same flattened data through ReportsHelper.
 */
package com.app.twoway.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.object.JsonModels.ReportData;
import com.app.twoway.object.JsonModels.UpdatedObject;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.RatingView;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Form of a new report, or of a draft being continued, built from the stored attributes of its
 * report type. Each attribute gets an input by its element type: 1, 14 and 18 a text line, 2 a
 * text area, 3 a date, 5 a slider, 7 a selection from a list, 8 check boxes, 9 photos, 13 radio
 * buttons, 15 a time, 16 a UTC time, 17 a star rating and 19 a yes or no question that opens its
 * yes or no sub attribute. Preview refuses a form with an empty required field; the toolbar saves
 * the form as a draft.
 * <p>
 * Expects the "data" bundle to hold "key_report_id" (the report type), "key_report_name",
 * "key_report_desc", "anonymous" (true when the type allows anonymous reports) and
 * "hasinfoscreen"; a draft also passes its id as "key_id" and its anonymity as
 * "anonymous_value".
 */
public class ReportDetailsActivity extends BaseActivity implements View.OnClickListener,
        BaseActivity.OnCapturedListener, AppConstant {

    /**
     * Request code of the preview screen; onActivityResult only reacts to a result carrying this
     * code.
     */
    private static final int REQUEST_PREVIEW = 1240;

    /**
     * Values of an attribute's ele_type_id that createField turns into an input; 14 and 18 are
     * matched there as literals, and any other value gets no input at all.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_TEXT_AREA = 2;
    private static final int TYPE_DATE = 3;
    private static final int TYPE_SLIDER = 5;
    private static final int TYPE_SELECTION = 7;
    private static final int TYPE_CHECKBOX = 8;
    private static final int TYPE_IMAGE = 9;
    private static final int TYPE_RADIO = 13;
    private static final int TYPE_TIME = 15;
    private static final int TYPE_UTC_TIME = 16;
    private static final int TYPE_RATING = 17;
    private static final int TYPE_YES_NO = 19;

    /**
     * Views of the calendar layout that the date picker dialog replaces.
     */
    private static final int[] CALENDAR_GRID_VIEWS = {R.id.calender_view, R.id.weekdays, R.id.rows,
            R.id.scroll, R.id.previous, R.id.next, R.id.month, R.id.year, R.id.calender_side_arrow,
            R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6};

    /**
     * Zero for a new report, because Bundle.getInt returns 0 when "key_id" is missing; initForm,
     * openPreview and saveDraft all branch on this zero.
     */
    private int mDraftId;
    /**
     * Id of the report type whose stored attributes make up the form, also written to the draft
     * and the preview bundle.
     */
    private int mReportTypeId;
    /**
     * 1 switches the title and the preview button text to the application wording; the value is
     * passed through unchanged to the preview and the draft.
     */
    private int mHasInfoScreen;
    private String mReportName;
    private String mReportDesc;
    /**
     * Whether the type allows anonymous reports; only then does initForm add the anonymity switch,
     * so mAnonymousToggle stays null otherwise.
     */
    private boolean mIsAnonymousAllowed;
    /**
     * Null when the type does not allow anonymity; openPreview and saveDraft then send 0 as the
     * anonymity choice.
     */
    private SwitchCompat mAnonymousToggle;
    private LinearLayout mContainer;
    private LayoutInflater mInflater;
    /**
     * Top-level fields in the order they appear on screen. Sub fields of yes or no questions are
     * not in this list; they are reached through AttributeField.subField.
     */
    private ArrayList<AttributeField> mFields = new ArrayList<>();
    /**
     * The photo field whose "add" was tapped last; a captured picture goes there.
     */
    private AttributeField mImageField;
    /**
     * Set once the user changes anything, so leaving asks whether to keep a draft.
     */
    private boolean mIsChanged;
    /**
     * Shared by every ImageAdapter so each photo thumbnail loads with the same placeholder and
     * caching.
     */
    private DisplayImageOptions mImageOptions;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report submitted or saved offline from the preview closes the form. The result always
        // carries an intent, so the reports screen knows something changed; "draft" tells it the
        // change was local only.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data != null ? data : new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_report_details);
        initToolbar();
        mInflater = getLayoutInflater();
        // The comment placeholder is shown while a photo loads, when its URI is empty and when
        // loading fails; decoded photos are kept in the memory cache.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_comment_placeholder)
                .showImageForEmptyUri(R.drawable.ic_comment_placeholder)
                .showImageOnFail(R.drawable.ic_comment_placeholder)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        // The launcher must supply this "data" bundle; every launch value below is read from it,
        // and a missing int key reads as 0.
        Bundle bundle = getIntent().getBundleExtra("data");
        mDraftId = bundle.getInt("key_id");
        mReportTypeId = bundle.getInt("key_report_id");
        mReportName = bundle.getString("key_report_name");
        mReportDesc = bundle.getString("key_report_desc");
        mIsAnonymousAllowed = bundle.getBoolean("anonymous");
        mHasInfoScreen = bundle.getInt("hasinfoscreen");

        // The same flag chooses between the application and report wording for the title here and
        // for the preview button below.
        setTitle(getString(mHasInfoScreen == 1 ? R.string.application : R.string.report));
        ((TextView) findViewById(R.id.report_name)).setText(mReportName);
        TextView description = (TextView) findViewById(R.id.report_description);
        description.setText(mReportDesc);
        // The description line is hidden when the type has no description, so no empty row takes
        // up space.
        description.setVisibility(TextUtils.isEmpty(mReportDesc) ? View.GONE : View.VISIBLE);

        TextView saveDraft = (TextView) findViewById(R.id.save_draft);
        saveDraft.setVisibility(View.VISIBLE);
        saveDraft.setText(R.string.save_draft);
        saveDraft.setOnClickListener(this);
        TextView preview = (TextView) findViewById(R.id.preview_my_report);
        preview.setText(mHasInfoScreen == 1 ? R.string.application_preview : R.string.report_preview);
        preview.setOnClickListener(this);

        mContainer = (LinearLayout) findViewById(R.id.layout_container);
        // Registers this screen with BaseActivity so a taken or picked photo comes back through
        // onCaptured.
        setOnCapturedListener(this);

        // A new report starts with the type's default anonymity, a draft with the one it was saved
        // with.
        int anonymousValue;
        // containsKey is needed rather than checking the value, because 0 is a valid saved choice
        // and would otherwise be replaced by the type's default.
        if (bundle.containsKey("anonymous_value")) {
            anonymousValue = bundle.getInt("anonymous_value");
        } else {
            ReportsJsonModel.ReportType reportType = ReportsTypeHelper.getInstance(this).getReportTypeById(mReportTypeId);
            // A type that is not found falls back to 0, which leaves the switch unchecked.
            anonymousValue = reportType != null ? reportType.is_anonymous_default : 0;
        }
        initForm(anonymousValue);
    }

    /**
     * Adds the anonymity switch when the type allows it, then one input per attribute in sequence
     * order, filled with the draft's answers when a draft is continued.
     */
    private void initForm(int anonymousValue) {
        // Draft answers keyed by attribute id, so each attribute finds its own answer regardless
        // of the order in which they were saved.
        HashMap<Integer, ReportData> draftData = new HashMap<>();
        // A new report, or a draft id no longer among the unarchived reports, gives null and the
        // form starts empty.
        UpdatedObject draft = mDraftId != 0 ? ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mDraftId) : null;
        if (draft != null && draft.reportData != null) {
            for (ReportData reportData : draft.reportData) {
                draftData.put(reportData.id, reportData);
            }
        }

        if (mIsAnonymousAllowed) {
            View view = mInflater.inflate(R.layout.attribute_anonymous, mContainer, false);
            mAnonymousToggle = (SwitchCompat) view.findViewById(R.id.anonymous_toggle);
            mAnonymousToggle.setText(R.string.submit_anonymously);
            // The saved choice is applied before the listener is attached, so restoring it does
            // not count as a user change.
            mAnonymousToggle.setChecked(anonymousValue == 1);
            mAnonymousToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mIsChanged = true;
                }
            });
            mContainer.addView(view);
        }

        // The attributes come from the local database, so the form can be built without a network
        // call.
        SortedListHashMap<Integer, ReportsJsonModel.ReportAttribute> attributes =
                ReportAttributeHelper.getInstance(this).getAttributeDataFromDatabase(mReportTypeId);
        for (int i = 0; i < attributes.size(); i++) {
            ReportsJsonModel.ReportAttribute attribute = attributes.get(i);
            ReportData reportData = draftData.get(attribute.id);
            // The draft's sub answers go along only to be used by a yes or no field to fill its
            // open sub attribute.
            AttributeField field = createField(attribute, reportData != null ? reportData.values : null,
                    reportData != null ? reportData.sub_values : null);
            // An attribute of an unknown element type gets no field, so it is neither shown,
            // validated nor saved.
            if (field != null) {
                mFields.add(field);
                mContainer.addView(field.view);
            }
        }
    }

    /**
     * The input of one attribute, or null for an element type the form does not know.
     */
    private AttributeField createField(ReportsJsonModel.ReportAttribute attribute, String[] values, String[] subValues) {
        // Empty strings in the draft's values are dropped here, so a saved blank never counts as
        // an answer when a required field is validated.
        AttributeField field = new AttributeField(attribute);
        if (values != null) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    field.values.add(value);
                }
            }
        }
        // Each init method must set field.view and field.mandatoryView, because the line after the
        // switch and initForm both use them.
        switch (attribute.ele_type_id) {
            case TYPE_TEXT:
            case TYPE_TEXT_AREA:
            // 14 and 18 are answered and shown as a line of text, like 1.
            case 14:
            case 18:
                initTextField(field);
                break;
            case TYPE_DATE:
                initDateField(field);
                break;
            case TYPE_TIME:
            case TYPE_UTC_TIME:
                initTimeField(field);
                break;
            case TYPE_SLIDER:
                initSliderField(field);
                break;
            case TYPE_SELECTION:
                initSelectionField(field);
                break;
            case TYPE_CHECKBOX:
                initCheckBoxField(field);
                break;
            case TYPE_IMAGE:
                initImageField(field);
                break;
            case TYPE_RADIO:
                initRadioField(field);
                break;
            case TYPE_RATING:
                initRatingField(field);
                break;
            case TYPE_YES_NO:
                initYesNoField(field, subValues);
                break;
            default:
                // Returning null before the mandatory label is set skips any element type outside
                // this switch.
                return null;
        }
        // The label is set once for all field types; validate later turns it red or gray.
        field.mandatoryView.setText(attribute.required == 1 ? R.string.mandatory : R.string.optional);
        return field;
    }

    private void initTextField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_comment_edittext, mContainer, false);
        ((TextView) view.findViewById(R.id.display_name)).setText(field.attribute.display_name);
        EditText editText = (EditText) view.findViewById(R.id.item_edit_text);
        editText.setHint(field.attribute.description);
        // Only element type 2 becomes a multi-line box of at least three lines with sentence
        // capitals; types 1, 14 and 18 stay on a single line.
        if (field.attribute.ele_type_id == TYPE_TEXT_AREA) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setMinLines(3);
        } else {
            editText.setSingleLine(true);
        }
        // The size of a text attribute is its longest allowed answer.
        int size = parseInt(field.attribute.size, 0);
        // A size of 0, a missing size or one that does not parse leaves the length unlimited.
        if (size > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});
        }
        // The draft text is put in before the watcher is added, so restoring it does not mark the
        // form as changed.
        if (!field.values.isEmpty()) {
            editText.setText(field.values.get(0));
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the single stored value; text that is only spaces clears the
                // answer in setValue.
                setValue(field, s.toString());
            }
        });
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * A date picked in a dialog, kept as dd.MM.yyyy.
     */
    private void initDateField(final AttributeField field) {
        final View view = mInflater.inflate(R.layout.attribute_calender_view, mContainer, false);
        // These views of the shared calendar layout are hidden so only the name, the chosen date
        // and the clear button remain.
        for (int id : CALENDAR_GRID_VIEWS) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.calender_display_name)).setText(field.attribute.display_name);
        final TextView dateText = (TextView) view.findViewById(R.id.month_year_text);
        final ImageView clearView = (ImageView) view.findViewById(R.id.img_view_clear);
        final Runnable updateView = new Runnable() {
            @Override
            public void run() {
                // The stored value stays dd.MM.yyyy; only its display goes through
                // UtilityFunctions.getDate.
                dateText.setText(field.values.isEmpty() ? getString(R.string.select) : UtilityFunctions.getDate(ReportDetailsActivity.this, field.values.get(0)));
                clearView.setVisibility(field.values.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };
        // Run once straight away so a restored draft date and its clear button show before any
        // tap.
        updateView.run();
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(field, null);
                updateView.run();
            }
        });
        View.OnClickListener pickDate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored date, or with one that does not split into three parts, the
                // dialog opens on today.
                Calendar calendar = Calendar.getInstance();
                if (!field.values.isEmpty()) {
                    String[] date = field.values.get(0).split("\\.");
                    if (date.length == 3) {
                        // Example: "05.03.2024" splits into day 5, month 3 and year 2024; Calendar
                        // months start at 0, so 3 becomes 2 here, and any part that does not parse
                        // keeps today's value for that part.
                        calendar.set(parseInt(date[2], calendar.get(Calendar.YEAR)),
                                parseInt(date[1], calendar.get(Calendar.MONTH) + 1) - 1,
                                parseInt(date[0], calendar.get(Calendar.DAY_OF_MONTH)));
                    }
                }
                new DatePickerDialog(ReportDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The dialog's zero-based month is turned back into a one-based one, so 5
                        // March 2024 is stored as "05.03.2024", the format the parse above
                        // expects.
                        setValue(field, String.format(Locale.US, "%02d.%02d.%04d", dayOfMonth, month + 1, year));
                        updateView.run();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
        view.setOnClickListener(pickDate);
        dateText.setOnClickListener(pickDate);
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * A time picked in a dialog, kept as HH:mm; element type 16 asks for the time in UTC.
     */
    private void initTimeField(final AttributeField field) {
        final View view = mInflater.inflate(R.layout.calendar_time_view, mContainer, false);
        ((TextView) view.findViewById(R.id.text_specify)).setText(field.attribute.display_name);
        // Only the label differs between the two time types: the picked hour and minute are stored
        // as picked, with no time zone conversion in this code.
        boolean isUtc = field.attribute.ele_type_id == TYPE_UTC_TIME;
        TextView utcText = (TextView) view.findViewById(R.id.text_utc);
        TextView timezoneText = (TextView) view.findViewById(R.id.text_timezone);
        utcText.setText("UTC");
        utcText.setVisibility(isUtc ? View.VISIBLE : View.GONE);
        // A local time field shows the device's time zone next to the value, while a UTC field
        // shows "UTC" instead.
        timezoneText.setText(TimeUtils.displayTimeZone(TimeZone.getDefault()));
        timezoneText.setVisibility(isUtc ? View.GONE : View.VISIBLE);
        final TextView timeText = (TextView) view.findViewById(R.id.text_specify_time);
        final ImageView clearView = (ImageView) view.findViewById(R.id.img_view_clear);
        final Runnable updateView = new Runnable() {
            @Override
            public void run() {
                timeText.setText(field.values.isEmpty() ? getString(R.string.specify_time) : field.values.get(0));
                clearView.setVisibility(field.values.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };
        updateView.run();
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(field, null);
                updateView.run();
            }
        });
        View.OnClickListener pickTime = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored time, or one that does not split at a colon into two parts, the
                // dialog opens at 00:00.
                int hour = 0;
                int minute = 0;
                if (!field.values.isEmpty()) {
                    String[] time = field.values.get(0).split(":");
                    if (time.length == 2) {
                        hour = parseInt(time[0], 0);
                        minute = parseInt(time[1], 0);
                    }
                }
                // The final true asks for a 24-hour picker, matching the HH:mm values stored
                // below.
                new TimePickerDialog(ReportDetailsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Example: 9 hours 5 minutes is stored as "09:05".
                        setValue(field, String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                        updateView.run();
                    }
                }, hour, minute, true).show();
            }
        };
        view.setOnClickListener(pickTime);
        timeText.setOnClickListener(pickTime);
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * A slider from attr_min_value to attr_max_value; it has a value once moved.
     */
    private void initSliderField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.report_rank_progress_layout, mContainer, false);
        ((TextView) view.findViewById(R.id.rating_display_name)).setText(field.attribute.display_name);
        // Missing or unreadable bounds fall back to 0 and 10.
        final int min = parseInt(field.attribute.attr_min_value, 0);
        // The maximum is raised to at least the minimum, so the SeekBar range set below is never
        // negative.
        int max = Math.max(min, parseInt(field.attribute.attr_max_value, 10));
        ((TextView) view.findViewById(R.id.left_range_text_view)).setText(
                TextUtils.isEmpty(field.attribute.attr_min_label) ? String.valueOf(min) : field.attribute.attr_min_label);
        ((TextView) view.findViewById(R.id.right_range_text_view)).setText(
                TextUtils.isEmpty(field.attribute.attr_max_label) ? String.valueOf(max) : field.attribute.attr_max_label);
        final TextView popup = (TextView) view.findViewById(R.id.progress_popup);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        // The SeekBar counts from 0, so the field's range is shifted by min: with min 2 and max 7
        // the bar runs 0 to 5.
        seekBar.setMax(max - min);
        if (!field.values.isEmpty()) {
            // A stored "5" with min 2 puts the thumb at progress 3; a value that does not parse
            // falls back to min, progress 0.
            seekBar.setProgress(parseInt(field.values.get(0), min) - min);
            popup.setText(field.values.get(0));
        } else {
            // An unanswered slider hides its value bubble, so position 0 is not mistaken for a
            // chosen value.
            popup.setVisibility(View.INVISIBLE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only moves made by the user count, so the setProgress above that restores a
                // draft value neither stores a value nor marks the form changed.
                if (fromUser) {
                    // Progress 4 with min 2 is stored as "6".
                    setValue(field, String.valueOf(min + progress));
                    popup.setVisibility(View.VISIBLE);
                    popup.setText(field.values.get(0));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * One of the attribute's default values, picked from a list in a dialog.
     */
    private void initSelectionField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_next_selection_text, mContainer, false);
        ((TextView) view.findViewById(R.id.display_name)).setText(field.attribute.display_name);
        final TextView itemText = (TextView) view.findViewById(R.id.item_text);
        final ImageView clearView = (ImageView) view.findViewById(R.id.img_view_clear);
        final Runnable updateView = new Runnable() {
            @Override
            public void run() {
                itemText.setText(field.values.isEmpty() ? getString(R.string.select) : field.values.get(0));
                clearView.setVisibility(field.values.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };
        updateView.run();
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue(field, null);
                updateView.run();
            }
        });
        View.OnClickListener pickItem = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options are read when the list is opened; an attribute without default
                // values gives an empty list.
                final String[] options = getOptionValues(field.attribute);
                new AlertDialog.Builder(ReportDetailsActivity.this)
                        .setTitle(field.attribute.display_name)
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setValue(field, options[which]);
                                updateView.run();
                            }
                        }).show();
            }
        };
        view.setOnClickListener(pickItem);
        itemText.setOnClickListener(pickItem);
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * One check box per default value; the checked ones are the answer, in the order listed.
     */
    private void initCheckBoxField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_multiple_checkbox_parent, mContainer, false);
        ((TextView) view.findViewById(R.id.textview_display_name)).setText(field.attribute.display_name);
        final LinearLayout container = (LinearLayout) view.findViewById(R.id.multi_check_box_container);
        // The box at position i stands for options[i]; the change listener relies on that order to
        // rebuild the answer.
        final String[] options = getOptionValues(field.attribute);
        for (String option : options) {
            CheckBox checkBox = (CheckBox) mInflater.inflate(R.layout.checkbox_single_item_layout, container, false);
            checkBox.setText(option);
            // A box is ticked when the draft holds that exact option text, before the listener is
            // attached.
            checkBox.setChecked(field.values.contains(option));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The answer is rebuilt from all boxes on each change, so it holds the ticked
                    // options in list order, not in the order they were ticked.
                    field.values.clear();
                    for (int i = 0; i < container.getChildCount(); i++) {
                        if (((CheckBox) container.getChildAt(i)).isChecked()) {
                            field.values.add(options[i]);
                        }
                    }
                    // Set here directly because setValue would keep only one value.
                    mIsChanged = true;
                }
            });
            container.addView(checkBox);
        }
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * Photos taken or picked for the report, each removable, up to the attribute's size when one
     * is set.
     */
    private void initImageField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_add_image_layout, mContainer, false);
        ((TextView) view.findViewById(R.id.display_name)).setText(field.attribute.display_name);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.image_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads the field's values list directly, so adding or removing a URI there
        // changes what it shows.
        field.imageAdapter = new ImageAdapter(field);
        recyclerView.setAdapter(field.imageAdapter);
        field.tapView = (TextView) view.findViewById(R.id.tap_container);
        ((TextView) field.tapView).setText(R.string.tap_to_add_photo);
        field.tapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered before the permission check, so a picture that arrives after a
                // permission prompt still goes to this field.
                mImageField = field;
                if (PermissionUtility.checkStoragePermission(ReportDetailsActivity.this)) {
                    // Without storage permission the check itself asks for it, and
                    // onRequestPermissionsResult opens the picture dialog once it is granted.
                    showPicDialog(false);
                }
            }
        });
        updateImageField(field);
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    private void updateImageField(AttributeField field) {
        // The attribute's size caps the photo count; 0 or an unreadable size means no cap. With
        // size 3 and three photos the add control is hidden, and removing one shows it again.
        int maxImages = parseInt(field.attribute.size, 0);
        field.tapView.setVisibility(maxImages > 0 && field.values.size() >= maxImages ? View.GONE : View.VISIBLE);
        field.imageAdapter.notifyDataSetChanged();
    }

    /**
     * One radio button per default value.
     */
    private void initRadioField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_radio_button, mContainer, false);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.radio_container);
        // The name label, the group and the mandatory label are built in code and added to the
        // layout's container, so mandatoryView here is not taken from the layout.
        TextView displayName = new TextView(this);
        displayName.setText(field.attribute.display_name);
        container.addView(displayName);
        RadioGroup radioGroup = new RadioGroup(this);
        for (String option : getOptionValues(field.attribute)) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(option);
            radioGroup.addView(radioButton);
            // A button is checked when the draft holds that option; the group listener is attached
            // only afterwards, so this does not count as a change.
            radioButton.setChecked(field.values.contains(option));
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // A cleared group reports no checked id, so findViewById gives null and nothing is
                // stored.
                if (radioButton != null && radioButton.isChecked()) {
                    setValue(field, radioButton.getText().toString());
                }
            }
        });
        container.addView(radioGroup);
        field.mandatoryView = new TextView(this);
        container.addView(field.mandatoryView);
        field.view = view;
    }

    /**
     * Whole stars; the labels of the lowest and highest rating are shown at the ends.
     */
    private void initRatingField(final AttributeField field) {
        View view = mInflater.inflate(R.layout.attribute_rating_view, mContainer, false);
        ((TextView) view.findViewById(R.id.rating_display_name)).setText(field.attribute.display_name);
        ((TextView) view.findViewById(R.id.min_lable)).setText(field.attribute.attr_min_label);
        ((TextView) view.findViewById(R.id.max_lable)).setText(field.attribute.attr_max_label);
        RatingView ratingView = (RatingView) view.findViewById(R.id.rating_view);
        // A missing, unreadable or zero maximum leaves the star count set in the layout.
        int maxRating = parseInt(field.attribute.attr_max_value, 0);
        if (maxRating > 0) {
            ratingView.setNumStars(maxRating);
            ratingView.setMax(maxRating);
        }
        if (!field.values.isEmpty()) {
            // A stored rating that does not parse falls back to 0 stars.
            ratingView.setRating(parseInt(field.values.get(0), 0));
        }
        ratingView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // Stars are stored as a whole number, so 3.0 becomes "3"; dragging back to no
                    // stars clears the answer.
                    setValue(field, rating > 0 ? String.valueOf((int) rating) : null);
                }
            }
        });
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    /**
     * Yes or no. The answer opens the matching sub attribute below the question, filled with the
     * draft's sub answer the first time.
     */
    private void initYesNoField(final AttributeField field, final String[] subValues) {
        View view = mInflater.inflate(R.layout.attribute_yes_no_conditional_question_parent, mContainer, false);
        ((TextView) view.findViewById(R.id.text_display_name)).setText(field.attribute.display_name);
        final TextView yesView = (TextView) view.findViewById(R.id.text_yes);
        final TextView noView = (TextView) view.findViewById(R.id.text_no);
        final ImageView clearView = (ImageView) view.findViewById(R.id.imageview_clear);
        // Holds the sub attribute's input below the question; showYesNoAnswer fills it anew each
        // time the answer changes.
        field.subContainer = (LinearLayout) view.findViewById(R.id.yes_no_selection_container);
        // The type's own labels for yes and no when it has them.
        String[] options = getOptionValues(field.attribute);
        // With at least two default values, the first is used as the yes answer and the second as
        // no; with fewer, the app's own yes and no strings are used, and the chosen text is what
        // gets stored.
        final String yesValue = options.length >= 2 ? options[0] : getString(R.string.yes);
        final String noValue = options.length >= 2 ? options[1] : getString(R.string.no);
        yesView.setText(yesValue);
        noView.setText(noValue);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button removes the answer and closes the sub attribute, and a later
                // answer starts with an empty sub field.
                if (v == clearView) {
                    setValue(field, null);
                    showYesNoAnswer(field, yesView, noView, clearView, false, null);
                } else {
                    boolean isYes = v == yesView;
                    setValue(field, isYes ? yesValue : noValue);
                    // Passing null for the sub values means a sub attribute opened by a tap always
                    // starts empty.
                    showYesNoAnswer(field, yesView, noView, clearView, isYes, null);
                }
            }
        };
        yesView.setOnClickListener(listener);
        noView.setOnClickListener(listener);
        clearView.setOnClickListener(listener);
        // The draft's answer is yes only when it matches yesValue, ignoring case; any other stored
        // value shows as no. The draft's sub answers are used only in this first call.
        showYesNoAnswer(field, yesView, noView, clearView, !field.values.isEmpty() && field.values.get(0).equalsIgnoreCase(yesValue), subValues);
        field.view = view;
        field.mandatoryView = (TextView) view.findViewById(R.id.mendatory_view);
    }

    private void showYesNoAnswer(AttributeField field, TextView yesView, TextView noView, ImageView clearView,
                                 boolean isYes, String[] subValues) {
        // isYes only counts when the field has an answer, so an empty field shows neither option
        // as chosen.
        boolean isAnswered = !field.values.isEmpty();
        int selectedColor = ContextCompat.getColor(this, R.color.green_light);
        int color = ContextCompat.getColor(this, R.color.black);
        yesView.setSelected(isAnswered && isYes);
        noView.setSelected(isAnswered && !isYes);
        yesView.setTextColor(isAnswered && isYes ? selectedColor : color);
        noView.setTextColor(isAnswered && !isYes ? selectedColor : color);
        clearView.setVisibility(isAnswered ? View.VISIBLE : View.GONE);

        // The old sub field and its view are always thrown away first, so switching between yes
        // and no drops any sub answer already entered.
        field.subContainer.removeAllViews();
        field.subField = null;
        ReportsJsonModel.ReportSubAttributeData subAttributes = field.attribute.subAttributes;
        if (isAnswered && subAttributes != null) {
            ReportsJsonModel.ReportAttribute subAttribute = isYes ? subAttributes.typeYes : subAttributes.typeNo;
            if (subAttribute != null) {
                // The sub field is built like a top-level field but without sub values of its own,
                // so a yes or no question nested here cannot restore a nested answer.
                field.subField = createField(subAttribute, subValues, null);
                if (field.subField != null) {
                    field.subContainer.addView(field.subField.view);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons were registered with this listener in onCreate; any other view id is
        // ignored.
        switch (view.getId()) {
            case R.id.preview_my_report:
                openPreview();
                break;
            case R.id.save_draft:
                saveDraft();
                break;
        }
    }

    /**
     * With every required field filled in, the answers go to the preview through ParsedData.
     * Otherwise the empty required fields are marked and the incomplete form alert is shown.
     */
    private void openPreview() {
        boolean isValid = true;
        for (AttributeField field : mFields) {
            // The non-short-circuit &= validates every field even after one fails, so all empty
            // required fields are marked in a single pass.
            isValid &= validate(field);
        }
        if (!isValid) {
            showInCompleteFormAlertDialog();
            return;
        }
        // For a new report the answers carry report id 0, because mDraftId is 0.
        ParsedData.getInstance().saveAttributeData(getReportData(mDraftId));
        Bundle bundle = new Bundle();
        bundle.putInt("key_id", mDraftId);
        bundle.putInt("key_report_id", mReportTypeId);
        bundle.putString("key_report_name", mReportName);
        // The anonymity choice is sent as 1 or 0; it is 0 whenever the type does not allow
        // anonymity.
        bundle.putInt("anonymous", mAnonymousToggle != null && mAnonymousToggle.isChecked() ? 1 : 0);
        bundle.putInt("hasinfoscreen", mHasInfoScreen);
        switchActivityForResult(ReportPreviewActivity.class, bundle, REQUEST_PREVIEW);
    }

    /**
     * False when the field is required and empty, or its open sub attribute is. The mandatory
     * label of a failing field turns red.
     */
    private boolean validate(AttributeField field) {
        // An optional field is always valid; a required one is valid only with at least one value,
        // which setValue and createField never let be blank.
        boolean isValid = !(field.attribute.required == 1 && field.values.isEmpty());
        field.mandatoryView.setTextColor(ContextCompat.getColor(this, isValid ? R.color.gray : R.color.red));
        if (field.subField != null) {
            // A sub field exists only while a yes or no question is answered and its type has a
            // matching sub attribute, so only an open sub attribute is checked.
            isValid &= validate(field.subField);
        }
        return isValid;
    }

    /**
     * Keeps the form as a draft (offlineReport 1) under the draft's id, or a new local id for a
     * new report, and closes with the "draft" result.
     */
    private void saveDraft() {
        UpdatedObject draft = new UpdatedObject();
        // Timestamps are stored in seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000L;
        draft.created_on = now;
        if (mDraftId != 0) {
            UpdatedObject oldDraft = ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mDraftId);
            if (oldDraft != null) {
                // A draft saved again keeps its first creation time; only the update time moves.
                draft.created_on = oldDraft.created_on;
            }
            draft.id = mDraftId;
            // The old row is removed before the new one is inserted under the same id, so a draft
            // saved again replaces itself.
            ReportsHelper.getInstance(this).deleteDraftOrOfflineSubmittedReports(mDraftId);
        } else {
            // Local ids count down from the stored draft counter, shared with reports saved
            // offline, so they never meet a server id.
            draft.id = AppPreference.getInstance(this).getReportDraftID() - 1;
            // Storing the new lowest id means the next new draft gets the id below this one.
            AppPreference.getInstance(this).setReportDraftID(draft.id);
        }
        draft.color = "gray";
        draft.status = "DRAFT";
        draft.report_type = mReportName;
        draft.report_type_id = mReportTypeId;
        draft.description = mReportDesc;
        draft.offlineReport = 1;
        // is_anonymous records whether the type allows anonymity at all, anonymous_value the
        // user's choice, which a continued draft restores.
        draft.is_anonymous = mIsAnonymousAllowed ? 1 : 0;
        draft.anonymous_value = mAnonymousToggle != null && mAnonymousToggle.isChecked() ? 1 : 0;
        draft.has_info_screen = mHasInfoScreen;
        draft.received_date = String.valueOf(now);
        draft.updated_on = now;
        // Each answer carries the draft's id as its report id, matching the id the draft is stored
        // under.
        draft.reportData = getReportData(draft.id);
        ReportsHelper.getInstance(this).insertReport(draft);

        Intent intent = new Intent();
        intent.putExtra("draft", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One answer per attribute, with the answer of the open sub attribute of a yes or no
     * question.
     */
    private ArrayList<ReportData> getReportData(int reportId) {
        // The list follows mFields, so answers keep the form's order and unknown element types are
        // left out.
        ArrayList<ReportData> list = new ArrayList<>();
        for (AttributeField field : mFields) {
            ReportData reportData = new ReportData();
            reportData.id = field.attribute.id;
            reportData.report_id = reportId;
            reportData.display_name = field.attribute.display_name;
            reportData.ele_type_id = String.valueOf(field.attribute.ele_type_id);
            // An unanswered field still gets an entry, with an empty values array.
            reportData.values = field.values.toArray(new String[0]);
            // The sub attribute's id, name, type and answer are added only while a sub field is
            // open; otherwise those entries stay unset.
            if (field.subField != null) {
                reportData.sub_attr_id = field.subField.attribute.id;
                reportData.sub_display_name = field.subField.attribute.display_name;
                reportData.sub_ele_type_id = String.valueOf(field.subField.attribute.ele_type_id);
                reportData.sub_values = field.subField.values.toArray(new String[0]);
            }
            list.add(reportData);
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // An untouched form closes straight away with no dialog.
        if (!mIsChanged) {
            super.onBackPressed();
            return;
        }
        // Leaving a changed form offers to keep it as a draft.
        showAlertDialogInReportDetails(getString(R.string.save_draft), getString(R.string.save_draft_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Saving from here goes through the same path as the save button,
                            // including the "draft" result and finish.
                            saveDraft();
                        } else {
                            // Discarding closes without setting a result, so the caller gets the
                            // default cancelled result.
                            finish();
                        }
                    }
                }, getString(R.string.save), getString(R.string.discard), false);
    }

    @Override
    public void onCaptured(Uri uri) {
        // A cancelled capture arrives as null and is ignored; the picture goes to the photo field
        // whose add control was tapped last.
        if (uri != null && mImageField != null) {
            mImageField.values.add(uri.toString());
            mIsChanged = true;
            // Refreshes the list and hides the add control once the field's photo cap is reached.
            updateImageField(mImageField);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtility.REQUEST_CODE_STORAGE) {
            // Storage permission was asked for by tapping a photo field's add control, so once
            // granted the picture dialog opens without another tap.
            if (PermissionUtility.isAllPermissionGranted(grantResults)) {
                showPicDialog(false);
            } else {
                showNoAttributeAlertDialog(getString(R.string.no_storage_permission));
            }
        } else if (requestCode == PermissionUtility.REQUEST_CODE_CAMERA) {
            // A denied or empty camera result shows the alert; otherwise the permission is checked
            // once more before the camera starts.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showNoAttributeAlertDialog(getString(R.string.no_storage_permission));
            } else if (PermissionUtility.checkCameraPermission(this)) {
                startCamera();
            }
        }
    }

    private void setValue(AttributeField field, String value) {
        // A field set through here holds at most one value; clearing first means a new answer
        // replaces the old one instead of being added to it.
        field.values.clear();
        // Null, empty and whitespace-only input all leave the field empty, while text with content
        // is kept as typed, spaces included.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
            field.values.add(value);
        }
        // Set even when clearing, so removing an answer also makes leaving ask about a draft.
        mIsChanged = true;
    }

    private String[] getOptionValues(ReportsJsonModel.ReportAttribute attribute) {
        // An attribute without a default value list gives no options rather than failing.
        if (attribute.default_values == null) {
            return new String[0];
        }
        String[] options = new String[attribute.default_values.size()];
        for (int i = 0; i < options.length; i++) {
            // Only each default value's text is used; these texts are also what gets stored as the
            // answer.
            options[i] = attribute.default_values.get(i).value;
        }
        return options;
    }

    private int parseInt(String value, int defaultValue) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12; catching every exception also
            // covers a null string, so a missing attribute value falls back to the default.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The input of one attribute and its answer: the text, date, time, chosen values or photo
     * URIs, empty when unanswered.
     */
    private static class AttributeField {
        /**
         * The stored attribute this field answers; its element type decides how the field was
         * built and its required flag decides validation.
         */
        final ReportsJsonModel.ReportAttribute attribute;
        /**
         * The answer: one value for most types, several for check boxes and photos, empty when
         * unanswered.
         */
        final ArrayList<String> values = new ArrayList<>();
        /**
         * Root view of the input that initForm or showYesNoAnswer adds to its container.
         */
        View view;
        TextView mandatoryView;
        /**
         * Set only on a yes or no field; showYesNoAnswer puts the open sub attribute's view here.
         */
        LinearLayout subContainer;
        /**
         * Set only while a yes or no question shows a sub attribute; validate and getReportData
         * follow it to include the sub answer.
         */
        AttributeField subField;
        /**
         * Set only on a photo field, with the control that adds a photo next to it.
         */
        ImageAdapter imageAdapter;
        View tapView;

        AttributeField(ReportsJsonModel.ReportAttribute attribute) {
            this.attribute = attribute;
        }
    }

    /**
     * The photos of a photo field, each with a cross that removes it.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        /**
         * The photo field whose values list holds the URIs shown here, one item per URI.
         */
        private final AttributeField mField;

        ImageAdapter(AttributeField field) {
            mField = field;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(mInflater.inflate(R.layout.report_image_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // Each item shows the photo at the URI string stored at its position, loaded with the
            // screen's shared display options.
            UtilityFunctions.displayImage(holder.image, "", mField.values.get(position), mImageOptions);
        }

        @Override
        public int getItemCount() {
            // The item count follows the field's values directly, so notifyDataSetChanged is
            // needed after every change to them.
            return mField.values.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;

            ImageViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.report_image);
                itemView.findViewById(R.id.cross_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than bound once, so it stays
                        // right after earlier items have been removed.
                        int position = getAdapterPosition();
                        // NO_POSITION comes back while the item is being laid out or removed; the
                        // tap is then ignored, so no wrong photo is removed.
                        if (position != RecyclerView.NO_POSITION) {
                            mField.values.remove(position);
                            mIsChanged = true;
                            // Refreshing the field shows the add control again if the cap is no
                            // longer reached and redraws the remaining photos.
                            updateImageField(mField);
                        }
                    }
                });
            }
        }
    }
}
