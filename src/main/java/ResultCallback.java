/*
 * Bundles seven unrelated callbacks into one class: the constructor stores a single target object,
 * and each interface method casts that target to the type it expects. Which method may be called
 * therefore depends on what was passed in: a DeferredProxy for register, a Map for apply, a
 * WorkRestorer for execute, a TextLogBottomSheet for onChanged, a View for commitContent, a
 * ReportSender for then, and a SpecialEffectsController.Operation for onCancel. Calling a method
 * whose type does not match the target throws a ClassCastException.
 */
import analytics.DeferredProxy;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

import cancellation.CancelSignal;

import encoding.PayloadEncoding;

import eventstore.EventStore;

import inputsupport.ContentCommitListener;
import inputsupport.InputContent;

import intrinsics.ArgumentChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.FileStore;
import persistence.SessionFileFilter;

import reporting.ReportSender;
import reporting.SessionReport;

import scheduling.WorkRestorer;

import synchronization.LockGuard;

import tasks.TaskContinuation;
import tasks.TaskResult;

import trail.DisabledTrailSource;
import trail.TrailHandler;
import trail.TrailSource;

import transport.TransportTarget;

import viewsupport.ContentPayload;
import viewsupport.ViewSupport;

/**
 * Shared callback: each interface method treats {@code target} as a different type.
 */
public final class ResultCallback implements Observer, ContentCommitListener, CancelSignal.CancelListener, EventStore.CursorFunction, LockGuard.Work, TrailSource, TaskContinuation {
    /**
     * Set once by either constructor, and its runtime type decides which interface method can be
     * used.
     */
    public final Object target;

    @Override
    public final void register(TrailHandler handler) {
        DeferredProxy proxy = (DeferredProxy) this.target;
        // Locking the proxy makes the source check and the registration one step for any code that
        // also locks the proxy. While the source is a DisabledTrailSource, the handler is also
        // kept in pendingHandlers.
        synchronized (proxy) {
            if (proxy.source instanceof DisabledTrailSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.source.register(handler);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Groups cursor rows by the long in column 0 and adds a KeyValue of columns 1 and 2 to
        // that key's set, creating the set the first time a key appears. For rows (5,a,b), (5,c,d)
        // and (7,e,f), the map gains 5 -> {(a,b),(c,d)} and 7 -> {(e,f)}. The cursor is read to
        // its end but not closed here, and the result is null.
        Map<Long, Set<EventStore.KeyValue>> map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.defaultEncoding;
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set<EventStore.KeyValue> set = map.get(key);
            if (set == null) {
                set = new HashSet<>();
                map.put(key, set);
            }
            set.add(new EventStore.KeyValue(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Object execute() {
        // Reschedules every target the store reports as active, passing 1 to each schedule call,
        // and returns null as the work result.
        WorkRestorer restorer = (WorkRestorer) this.target;
        Iterator<TransportTarget> it = restorer.store.loadActiveTargets().iterator();
        while (it.hasNext()) {
            restorer.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        // Hands each new entries list to the sheet adapter's AsyncListDiffer, which computes the
        // differences off the main thread before the list updates.
        TextLogBottomSheet sheet = (TextLogBottomSheet) this.target;
        List list = (List) obj;
        int index = TextLogBottomSheet.defaultIndex;
        ArgumentChecks.checkNotNullParameter(sheet, "this$0");
        AsyncListDiffer differ = sheet.getAdapter().differ;
        differ.submitList(list);
    }

    public boolean commitContent(InputContent content, int flags, Bundle bundle) {
        View view = (View) this.target;
        // Permission is requested only on API 25 or newer and only when bit 1 of flags is set. If
        // the request fails, the method logs a warning and returns false without delivering the
        // content.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) content.impl.getInfo();
            // A null bundle is replaced by a new one, and any other bundle is copied, so adding
            // the content info does not change the caller's bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent.Impl impl = content.impl;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentPayload.Builder builder;
        // API 31 or newer uses the platform builder and older versions the compat builder, and
        // both get the same clip, link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(clipData, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when receiveContent gives back null.
        return ViewSupport.receiveContent(view, builder.build()) == null;
    }

    @Override
    public final Object then(TaskResult task) {
        // On success, the session id is logged at debug level when that level is enabled. Every
        // file matching the session's filter in the reports, priority reports and native reports
        // directories is then deleted, and the method returns true. On failure, it logs the task's
        // exception and returns false.
        ReportSender sender = (ReportSender) this.target;
        boolean successful = task.isSuccessful();
        boolean enqueued = false;
        if (successful) {
            SessionReport report = (SessionReport) task.getResult();
            String message = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            String sessionId = report.getSessionId();
            FileStore fileStore = sender.fileStore;
            SessionFileFilter filter = new SessionFileFilter(sessionId);
            ArrayList<File> files = (ArrayList<File>) FileStore.combine(FileStore.listFiles(fileStore.reportsDir, filter), FileStore.listFiles(fileStore.priorityReportsDir, filter), FileStore.listFiles(fileStore.nativeReportsDir, filter));
            for (File file : files) {
                file.delete();
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }
        return enqueued;
    }

    @Override
    public final void onCancel() {
        // Cancels the operation when the cancel signal fires.
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.target;
        ArgumentChecks.checkNotNullParameter(operation, "this$0");
        operation.cancel();
    }

    /**
     * kind is not stored, so both constructors only set target.
     */
    public ResultCallback(int kind, Object obj) {
        this.target = obj;
    }

    public ResultCallback(Object obj) {
        this.target = obj;
    }
}
