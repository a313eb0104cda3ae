/*
 * ViewModel that reads image file paths from MediaStore and delivers them as MediaItem lists to a
 * callback. loadImages wraps loadImagePaths in an RxJava chain that calls the callback on success
 * and prints the stack trace on error. Each subscription goes into a CompositeDisposable that is
 * cleared in onCleared. countImages separately returns the number of rows in the images table.
 */
package app.media2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModel;

import app.media.MediaItem;
import app.search.suggestion.SuggestionResultConsumer;

import androidx.loader.content.CursorLoader;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import df.y;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import lf.i_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rf.e_2;
import rf.h_2;

public final class MediaViewModel extends ViewModel {

    /**
     * Collects the subscriptions made by loadImages so onCleared can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Queries the external files table for rows whose media type is image, newest DATE_ADDED
     * first, and makes one MediaItem from each DATA path. CursorLoader.loadInBackground runs
     * synchronously on the calling thread. A null cursor gives an empty list, and a row with a
     * null path throws.
     */
    private final List<MediaItem> loadImagePaths(Context context, int page) {
        List<MediaItem> list = new LinkedList<>();
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
        };

        Uri queryUri = MediaStore.Files.getContentUri("external");
        CursorLoader cursorLoader = new CursorLoader(
                context,
                queryUri,
                projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        );
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int dataCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int count = cursor.getCount();
            // Walks the cursor by absolute position, from 0 to count minus 1, keeping the query's
            // newest-first order in the list.
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                cursor.getInt(idCol);
                String path = cursor.getString(dataCol);
                Intrinsics.checkNotNullExpressionValue(path, "imageCursor.getString(dataColumnIndex)");
                list.add(new MediaItem(path));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the number of rows in the external images table. A null cursor fails checkNotNull
     * with an exception instead of returning 0.
     */
    public final int countImages(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        };
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "datetaken DESC"
        );
        Intrinsics.checkNotNull(cursor);
        int result = cursor.getCount();
        cursor.close();
        return result;
    }

    public final void loadImages(
            Context context,
            int page,
            Function1 list
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        CompositeDisposable composite = this.disposables;
        // Captures context and page; the chain below runs it through loadImagesOnWorker.
        Callable callable = () -> loadImagesOnWorker(this, context, page);
        // Loads off the caller's thread, then delivers the result through the scheduler
        h_2 subscribed = new e_2(callable, 1).d(AndroidSchedulers.mainThread());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        y single = new h_2(subscribed, scheduler, 0);
        // The success path forwards the list to the caller's function through ListForwarder, and
        // the error path prints the stack trace through ErrorPrinter.
        SuggestionResultConsumer onSuccess = new SuggestionResultConsumer(27, new ListForwarder(list));
        SuggestionResultConsumer onError = new SuggestionResultConsumer(28, ErrorPrinter.INSTANCE);
        i_2 observer = new i_2(0, onSuccess, onError);
        // Subscribes, then registers the subscription so onCleared can dispose it.
        single.b(observer);
        composite.add(observer);
    }

    /**
     * Body of the loading lambda; it calls loadImagePaths on the enclosing ViewModel.
     */
    private static final List loadImagesOnWorker(MediaViewModel mediaViewModel, Context context, int page) {
        Intrinsics.checkNotNullParameter(mediaViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        return mediaViewModel.loadImagePaths(context, page);
    }

    private static final void invokeConsumer(Function1 consumer, Object o) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(o);
    }

    private static final void invokeErrorConsumer(Function1 consumer, Object o) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(o);
    }

    /**
     * Public static forwarder to the private helper; it passes o to consumer unchanged.
     */
    public static void dispatchToConsumer(Function1 consumer, Object o) {
        invokeConsumer(consumer, o);
    }

    /**
     * Behaves the same as dispatchToConsumer, calling consumer with o.
     */
    public static void dispatchToErrorConsumer(Function1 consumer, Object o) {
        invokeErrorConsumer(consumer, o);
    }

    @Override
    public void onCleared() {
        // Disposes every registered subscription, so a load still running does not deliver to a
        // cleared ViewModel.
        this.disposables.clear();
    }
}
