/*
 * Holds one case id and two captured objects and serves three callback roles. h builds the day
 * lists for cases 19 and 20 and passes them to emitter.a; it hands cases 17 and 18 to view model
 * methods along with the emitter. onComplete reports an HTTP error together with the task's token.
 * run ends a view model's loading for case 22. An id with no branch throws
 * UnsupportedOperationException naming the case.
 */
package androidx.fragment.app;

import app.healthprofile.ProfileMenu;
import app.healthprofile.ProfileViewModel;
import core.BotReporter;
import t6.OnCompleteListener;
import t6.Task;
import vn.fenmelio.velsaren.exception.HttpErrorException;

/**
 * R8-merged two-capture lambda of the app (the name is the obfuscator's). As a Single.create body
 * (rf.b_2(0, ..)): 17 the health-profile view model fills every section from the captured menu
 * and emits true.
 * As the FCM token task's completion listener: 10 an HTTP error of the app goes to the chat-bot
 * reporter with the request, the response and the device's token.
 * 20 (CalendarDialogFragment): the working days of a clinic's working time, each with its time slots.
 * 19 (ClinicResultViewModel.loadResults, for the booking's day strips): the 180 days from today, each with one
 * CalendarItem that is available unless its yyyy-MM-dd starts one of the captured holiday strings.
 * Still to be worked out from their callers: 18 (nearby clinics for a location,
 * NearbyLocationCallback), 22 (completion after the user info update, UserProfileViewModel).
 */
public final class f_2 implements df.b0_2, OnCompleteListener, io.reactivex.functions.Action {
    public final int caseId;
    public final Object first;
    public final Object second;

    public f_2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        // caseId and first are not read here, and second must be the HttpErrorException.
        HttpErrorException error = (HttpErrorException) second;
        // When task.m() is false the report still goes out, with an empty token.
        String token = task.m() ? String.valueOf(task.getResult()) : "";
        BotReporter.report(error.getRequest() + "\n" + error.getResponse() + "\nFCM token: " + token);
    }

    /** As a completion action: 22 ends the loading state of the user info update (UserProfileViewModel). */
    @Override
    public void run() {
        // Case 22 is the only id handled as an Action, and first must then be a BaseViewModel.
        if (caseId == 22) {
            ((app.viewmodel.BaseViewModel) first).getLoading().setValue(Boolean.FALSE);
            return;
        }
        throw new UnsupportedOperationException("f_2 case " + caseId);
    }

    @Override
    public void h(rf.a_2 emitter) {
        switch (caseId) {
            case 17:
                ProfileViewModel.forwardPopulateLiveData((ProfileViewModel) first, (ProfileMenu) second, emitter);
                break;
            case 18:
                app.viewmodel.ClinicViewModel2.resolveAddress((app.viewmodel.ClinicViewModel2) first,
                        (com.google.android.gms.maps.model.LatLng) second, emitter);
                break;
            case 19:
                emitter.a(calendarDays((java.util.List<?>) second));
                break;
            case 20:
                emitter.a(workingDays((vn.fenmelio.velsaren.model.ClinicWorkingTime) first));
                break;
            default:
                throw new UnsupportedOperationException("f_2 case " + caseId);
        }
    }

    /** 20: one day a working day of the clinic, with its slots; available while one of them is not full. */
    private static java.util.ArrayList<app.calendar.FullCalendarItem> workingDays(vn.fenmelio.velsaren.model.ClinicWorkingTime time) {
        java.util.ArrayList<app.calendar.FullCalendarItem> days = new java.util.ArrayList<>();
        // The pattern names no zone, so each appDate text is read in the device's default time
        // zone.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        for (vn.fenmelio.velsaren.model.AppDate appDate : time.getAppDates()) {
            // SimpleDateFormat.parse with a ParsePosition returns null rather than throwing when
            // the text does not fit the pattern.
            java.util.Date date = day.parse(appDate.getAppDate(), new java.text.ParsePosition(0));
            boolean open = false;
            // A single free slot opens the day: full, full, free gives true. A day with no slots
            // stays closed.
            for (vn.fenmelio.velsaren.model.TimeSlot slot : appDate.getTimeSlots()) open |= !slot.isFull();
            java.util.ArrayList<calendar.CalendarItem> items = new java.util.ArrayList<>();
            // Each day gets exactly one CalendarItem, holding a copy of that day's slot list.
            items.add(new calendar.CalendarItem(date, new java.util.ArrayList<>(), open, new java.util.ArrayList<>(appDate.getTimeSlots()), false));
            days.add(new app.calendar.FullCalendarItem(date, items));
        }
        return days;
    }

    /**
     * Builds 180 consecutive days starting from the current moment, one CalendarItem each.
     */
    private static java.util.ArrayList<app.calendar.FullCalendarItem> calendarDays(java.util.List<?> holidays) {
        java.util.ArrayList<app.calendar.FullCalendarItem> days = new java.util.ArrayList<>();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        // Calendar.getInstance uses the default zone, and adding DAY_OF_YEAR rolls over month and
        // year ends.
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        for (int i = 0; i < 180; i++) {
            java.util.Date date = cursor.getTime();
            String key = day.format(date);
            boolean holiday = false;
            // A null list means no holidays. Matching compares prefixes of each item's string
            // form, so a holiday text with a time after its yyyy-MM-dd still closes that day,
            // while one in another date layout never matches.
            for (Object h : holidays != null ? holidays : java.util.List.of()) holiday |= String.valueOf(h).startsWith(key);
            java.util.ArrayList<calendar.CalendarItem> items = new java.util.ArrayList<>();
            // Holidays stay in the list but are marked unavailable, with no slots.
            items.add(new calendar.CalendarItem(date, new java.util.ArrayList<>(), !holiday, new java.util.ArrayList<>(), false));
            days.add(new app.calendar.FullCalendarItem(date, items));
            cursor.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }
}
