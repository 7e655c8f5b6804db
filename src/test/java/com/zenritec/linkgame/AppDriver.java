package com.zenritec.linkgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.zenritec.linkgame.ad.TTAdController;
import com.zenritec.linkgame.repository.db.LGDatabaseManager;
import com.zenritec.linkgame.sound.BackgroundMusicManager;
import com.zenritec.linkgame.sound.SoundPlayUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in Robolectric as Android would: from the manifest's launcher intent, following each
 * started activity (and each result an activity returns to the one that asked for it), pausing,
 * stopping and finishing them in order. Used by the start command and the tests.
 */
public class AppDriver {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity requester;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Activity requester) {
            this.controller = controller;
            this.intent = intent;
            this.requester = requester;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private boolean inBackground;

    public final Application app = RuntimeEnvironment.getApplication();

    public AppDriver() {
        // The host's part: Robolectric plays only registered media, so every source gets a length,
        // an hour, since its looping of a short track piles up events until memory runs out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Robolectric keeps one sandbox for many tests, so the app's singletons outlive a test's
     * application: each test calls this when it ends, as a new process would start clean.
     */
    public static void resetStaticState() throws Exception {
        Field database = LGDatabaseManager.class.getDeclaredField("database");
        database.setAccessible(true);
        ((RoomDatabase) database.get(null)).clearAllTables();
        setStatic(BackgroundMusicManager.class, "sInstance", null);
        setStatic(SoundPlayUtil.class, "sInstance", null);
        setStatic(TTAdController.class, "sInit", false);
        setStatic(TTAdController.class, "sStart", false);
        setStatic(TTAdController.class, "mTTAdNative", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the launcher activity named by the manifest, then lets pending work run. */
    public AppDriver start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch, null);
        settle(2000);
        return this;
    }

    /** Starts one activity of the app directly by its intent, as another app could. */
    public AppDriver start(Intent intent) {
        launch(intent, null);
        settle(2000);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Lets the main looper run for ms milliseconds of its clock, following activity changes. */
    public void settle(long ms) {
        long step = 100;
        for (long done = 0; done < ms; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Taps the view with this id name in the showing dialog, else in the top activity. */
    public View tap(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new IllegalStateException("no view with id " + idName + " on the screen");
        }
        view.performClick();
        settle(2000);
        return view;
    }

    public View find(String idName) {
        // A number is a view id set in code, such as a level tile's (its position: 0 is level 1).
        boolean number = idName.matches("\\d+");
        int id = number ? Integer.parseInt(idName)
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0 && !number) return null;
        for (Dialog dialog : showingDialogs()) {
            View view = dialog.getWindow().getDecorView().findViewById(id);
            if (view != null) return view;
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView().findViewById(id);
    }

    /** The app goes to the background: its top activity pauses and stops. */
    public void background() {
        Entry entry = stack.get(stack.size() - 1);
        entry.controller.pause().stop();
        entry.stopped = true;
        inBackground = true;
        settle(100);
    }

    public void foreground() {
        inBackground = false;
        settle(100);
    }

    public List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) showing.add(0, dialog);
        }
        return showing;
    }

    /** The texts a person sees: the top activity's, then each showing dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), texts);
        for (Dialog dialog : showingDialogs()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the top activity, and any showing dialog centred over it, into a PNG. */
    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = showingDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View decor = dialogs.get(i).getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - decor.getWidth()) / 2f, (bitmap.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void launch(Intent intent, Activity requester) {
        // As Android orders it: the old one pauses, the new one starts and resumes, the old one stops.
        Entry current = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean stopCurrent = current != null && !current.stopped;
        if (stopCurrent) current.controller.pause();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(new Entry(controller, intent, requester));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (stopCurrent) {
            current.controller.stop();
            current.stopped = true;
        }
    }

    /** Starts what was started, delivers results, and removes finished activities. */
    private void follow() {
        for (int round = 0; round < 10; round++) {
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Activity requester = top();
                ShadowActivity.IntentForResult forResult =
                        requester == null ? null : shadowOf(requester).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(requester).getNextStartedActivityForResult();
                } else {
                    requester = null;
                }
                launch(next, requester);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (!activity.isFinishing()) continue;
                stack.remove(i);
                if (!entry.stopped) entry.controller.pause().stop();
                entry.controller.destroy();
                if (entry.requester != null) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(entry.requester).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                changed = true;
            }
            Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && top.stopped && !inBackground) {
                top.controller.restart().start().resume();
                top.stopped = false;
                changed = true;
            }
            if (!changed) return;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
