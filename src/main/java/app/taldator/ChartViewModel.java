/*
 * Loads chart data for one medical index of a patient from the remote API and publishes it through
 * LiveData for a screen to observe. loadChartsByType builds an empty timeline of date slots,
 * copies the received values onto the slots whose display date matches, turns the filled slots
 * into indexed points and builds one ChartIndexView per month or year covering its run of slots.
 * The mapping step writes the entries and chartTypes fields, and the main-thread subscriber then
 * pushes them into the LiveData holders. loadIndexes sends its result straight to the base class
 * result holder, and the static helpers at the end only forward a value to a given function.
 */
package app.taldator;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import o4.e_2;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.ListItemResponse;
import vn.fenmelio.velsaren.model.TaldaTor;
import vn.fenmelio.velsaren.model.TaldaTorResponse;
import kotlin.jvm.functions.Function1;

public final class ChartViewModel extends BaseViewModel {

    /**
     * Number of past years shown before the current one in yearly mode, so 2 gives three years of
     * slots. Both builders read it, which keeps slot counts and ranges in step.
     */
    private final int yearRange = 2;
    /**
     * Last response stored by the mapping step of loadChartsByType. It stays null until the first
     * load succeeds.
     */
    private ListItemResponse listItem;
    private final MutableLiveData listItemData = new MutableLiveData();

    private final MutableLiveData entriesData = new MutableLiveData();

    private final MutableLiveData chartData = new MutableLiveData();
    private ArrayList<ChartIndexView> chartTypes = new ArrayList<>();
    private final MutableLiveData monthlyChartData = new MutableLiveData();

    /**
     * Points of the last load, where each x is a slot index in the chart data list. A load
     * replaces this list whole rather than clearing it in place.
     */
    private ArrayList<e_2> entries = new ArrayList<>();

    public void setListItem(ListItemResponse listItem) {
        this.listItem = listItem;
    }

    public ChartViewModel(Application application) {
        super(application);
    }

    /**
     * Any type other than "month" yields the yearly layout. Every slot comes out empty apart from
     * a dd/MM/yyyy date string and a label string passed as the last argument.
     */
    private ArrayList<TaldaTor> buildChartData(String type) {
        DateFormat monthFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        ArrayList<TaldaTor> chartValues = new ArrayList<>();
        if (type.equals("month")) {
            // Six passes, from five months back to the current month, with one slot per calendar
            // day.
            for (int i = 5; -1 < i; i--) {
                Calendar calendar = Calendar.getInstance();
                int currentMonth = calendar.get(Calendar.MONTH);
                // The day is set to 1 before the month changes, so a day such as the 31st cannot
                // roll the date into the following month.
                calendar.set(Calendar.DATE, 1);
                // A negative month rolls back into the previous year. For example, in March (month
                // 2), i = 5 gives -3, which the lenient calendar reads as October of the year
                // before.
                calendar.set(Calendar.MONTH, currentMonth - i);
                int days = calendar.getActualMaximum(Calendar.DATE);
                for (int date = 1; date <= days; date++) {
                    calendar.set(Calendar.DATE, date);
                    String dateDisplay = monthFormat.format(calendar.getTime());
                    // In monthly mode the label is the day of the month, from 1 up to 31.
                    String day = String.valueOf(calendar.get(Calendar.DATE));
                    chartValues.add(
                            new TaldaTor(
                                    null,
                                    null,
                                    dateDisplay,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    day
                            )
                    );
                }
            }
        } else {
            // Three passes, for two years back, one year back and the current year, with twelve
            // first-of-month slots each, so 36 in all.
            for (int i = yearRange; -1 < i; i--) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - i);
                for (int month = 0; month < 12; month++) {
                    calendar.set(Calendar.DATE, 1);
                    calendar.set(Calendar.MONTH, month);
                    String dateDisplay = monthFormat.format(calendar.getTime());
                    // Calendar months count from 0, so the label runs from 1 to 12.
                    String day = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                    chartValues.add(new TaldaTor(
                            null,
                            null,
                            dateDisplay,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            day
                    ));
                }
            }
        }
        return chartValues;
    }

    /**
     * The loading flag is set here and cleared only on success. On failure, setErrorResult
     * receives the error.
     */
    public void loadChartsByType(int patientId, int showDetail, int indexType, String type) {
        getLoading().setValue(true);
        getCompositeDisposable().add(ApiProvider.provideApi(getApplication())
                .getMcTypeChart(patientId, showDetail, indexType, type)
                .map(result -> {
                    setListItem(result);
                    ArrayList<e_2> tmp = new ArrayList<>();
                    ArrayList<TaldaTor> chartData = buildChartData(type);
                    // Copy the received values onto the matching dates of the empty chart
                    for (TaldaTorResponse item : result.getListItemByType()) {
                        for (TaldaTor value : item.getItems()) {
                            // Only the first slot with the same display date receives a value. A
                            // received value whose date has no slot, for example one older than
                            // the range, is dropped.
                            TaldaTor chart = chartData.stream().filter(it -> it.getLastUpdatedDateDisplay().equals(value.getLastUpdatedDateDisplay())).findFirst().orElse(null);
                            if (chart != null) chart.setAbNormal(value.isAbNormal());
                            if (chart != null) chart.setLastUpdatedDate(value.getLastUpdatedDate());
                            if (chart != null) chart.setMax(value.getMax());
                            if (chart != null) chart.setMin(value.getMin());
                            if (chart != null) chart.setMonth(value.getMonth());
                            if (chart != null) chart.setMonthYear(value.getMonthYear());
                            if (chart != null) chart.setUnitCode(value.getUnitCode());
                            if (chart != null) chart.setValue(value.getValue());
                            if (chart != null) chart.setValueDecimal(value.getValueDecimal());
                        }
                    }

                    // The index advances for every slot, including empty ones, so a point's x
                    // always equals its slot position. With values only in slots 0 and 2, the
                    // points are (0, v0) and (2, v2).
                    int index = 0;
                    for (TaldaTor v : chartData) {
                        if (v.getValueDecimal() != null) {
                            tmp.add(new e_2(index, (float) v.getValueDecimal().doubleValue()));
                        }
                        index++;
                    }

                    // The entries replace the previous list, so each load shows only its own
                    // points.
                    entries = tmp;
                    // Build chart indexes
                    setChartTypes(buildChartTypes(type, result));

                    return chartData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The chartTypes field, set during mapping, goes to monthlyChartData before
                    // the other holders update.
                    monthlyChartData.setValue(chartTypes);
                    chartData.setValue(result);
                    getLoading().setValue(false);
                    // entries is read here on the main thread after the mapping step has replaced
                    // it.
                    entriesData.setValue(entries);
                    listItemData.setValue(getListItem());
                }, this::setErrorResult));
    }

    /**
     * A separate request for the latest index values of the given type. It leaves chartData,
     * entries and chartTypes as they are.
     */
    public void loadIndexes(int type) {
        getLoading().setValue(true);
        getCompositeDisposable().add(ApiProvider.provideApi(getApplication())
                .getLatestAttentionMedicalIndices(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getLoading().setValue(false);
                    getResult().setValue(result);
                }, this::setErrorResult));
    }

    /**
     * Builds one range descriptor for each block of slots made by buildChartData for the same
     * type. The first argument is the start slot, and each range is enriched from the response
     * entry whose type value matches.
     */
    public ArrayList<ChartIndexView> buildChartTypes(String type, ListItemResponse listItemResponse) {
        ArrayList<ChartIndexView> chartTypeList = new ArrayList<>();
        if (type.equals("month")) {
            // Running slot offset. Each month starts where the previous one ended, so with a
            // 31-day month first, the second month starts at 31.
            int start = 0;
            for (int i = 5; -1 < i; i--) {
                Calendar calendar = Calendar.getInstance();
                // This value can fall below zero when the range crosses into the previous year,
                // so typeId is read back from the calendar after it has rolled the month over.
                int month = calendar.get(Calendar.MONTH) - i;
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, 1);
                int days = calendar.getActualMaximum(Calendar.DATE);
                // For example, -3 rolled to October gives 10, which is matched against
                // getTypeValue of the response entries.
                int typeId = calendar.get(Calendar.MONTH) + 1;

                // Entries with a null type value are skipped before the unboxed comparison, which
                // would otherwise throw.
                TaldaTorResponse taldaTor =
                        listItemResponse.getListItemByType().stream().filter(obj -> obj.getTypeValue() != null && obj.getTypeValue() == typeId)
                                .findFirst().orElse(null);

                ChartIndexView cv = new ChartIndexView(
                        start,
                        days,
                        typeId,
                        null, null,
                        null,
                        null,
                        false,
                        false
                );
                // A month with no matching entry keeps null display, unit and limits and false
                // abnormal flags.
                if (taldaTor != null) {
                    cv.setTypeValueDisplay(taldaTor.getTypeValueDisplay());
                    cv.setUnitCode(taldaTor.getUnitCode());
                    cv.setMinValue(taldaTor.getMinByType());
                    cv.setMaxValue(taldaTor.getMaxByType());
                    cv.setAbnormalMin(taldaTor.isAbNormalMinByType());
                    cv.setAbnormalMax(taldaTor.isAbNormalMaxByType());
                }

                // Advances by the same day count as days, in line with the daily slots of
                // buildChartData.
                start += calendar.getActualMaximum(Calendar.DATE);

                chartTypeList.add(cv);
            }
        } else {
            int start = 0;
            for (int i = yearRange; -1 < i; i--) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - i);
                // In yearly mode the type value matched is the full year number, not a month.
                int typeId = calendar.get(Calendar.YEAR);

                TaldaTorResponse taldaTor =
                        listItemResponse.getListItemByType().stream().filter(obj -> obj.getTypeValue() != null && obj.getTypeValue() == typeId)
                                .findFirst().orElse(null);

                ChartIndexView cv = new ChartIndexView(
                        start,
                        11.5F,
                        calendar.get(Calendar.YEAR),
                        null, null,
                        null,
                        null,
                        false,
                        false
                );
                if (taldaTor != null) {
                    cv.setTypeValueDisplay(taldaTor.getTypeValueDisplay());
                    cv.setUnitCode(taldaTor.getUnitCode());
                    cv.setMinValue(taldaTor.getMinByType());
                    cv.setMaxValue(taldaTor.getMaxByType());
                    cv.setAbnormalMin(taldaTor.isAbNormalMinByType());
                    cv.setAbnormalMax(taldaTor.isAbNormalMaxByType());
                }
                // Each year occupies exactly twelve slots, so the starts are 0, 12 and 24.
                start += 12;
                chartTypeList.add(cv);
            }
        }
        return chartTypeList;
    }

    /**
     * Receives the stored response after each successful chart load.
     */
    public MutableLiveData getListItemData() {
        return listItemData;
    }

    /**
     * Receives the point list of the latest successful chart load.
     */
    public MutableLiveData getEntriesData() {
        return entriesData;
    }

    public ListItemResponse getListItem() {
        return listItem;
    }

    /**
     * Receives the full slot list, including slots that have no value.
     */
    public MutableLiveData getChartData() {
        return chartData;
    }

    public ArrayList<ChartIndexView> getChartTypes() {
        return chartTypes;
    }

    /**
     * Called from the mapping step, so the field can change off the main thread before the
     * subscriber publishes it.
     */
    public void setChartTypes(ArrayList<ChartIndexView> chartTypes) {
        this.chartTypes = chartTypes;
    }

    /**
     * Receives the range descriptors, despite the name, in yearly mode as well.
     */
    public MutableLiveData getMonthlyChartData() {
        return monthlyChartData;
    }

    public ArrayList<e_2> getEntries() {
        return entries;
    }

    /** Entry points of app.marketplace.ActionDispatcher: each hands the value to its callback. */
    public static void acceptFirst(Function1 callback, Object value) {
        // Whatever the callback returns is discarded.
        callback.invoke(value);
    }

    public static void acceptSecond(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptThird(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptFourth(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /** Applies a mapping function to one chart response (reached through app.home.MappedCallback 25). */
    public static Object loadDataParameterChart$lambda$2$lambda$1(kotlin.jvm.functions.Function1 mapper, Object value) {
        // Unlike the accept helpers, this returns what the mapper produces.
        return mapper.invoke(value);
    }
}
