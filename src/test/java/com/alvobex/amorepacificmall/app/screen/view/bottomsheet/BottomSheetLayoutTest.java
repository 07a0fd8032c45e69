/*
 * Inflates the sheet layout and drives its BottomSheetLayout from collapsed to expanded and back,
 * recording each progress value the listener receives. The main looper is idled 500 ms after each
 * move so the animation can end before the state and the last reported value are checked.
 */
package com.alvobex.amorepacificmall.app.screen.view.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.alvobex.amorepacificmall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The sheet of bottom_sheet.xml opens and toggles shut, reporting its progress to the dim listener's hook. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomSheetLayoutTest {
    @Test
    public void expandThenToggleReportsProgressToBothEnds() {
        View content = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.bottom_sheet, null);
        BottomSheetLayout sheet = content.findViewById(R.id.bottom_sheet);
        List<Float> progress = new ArrayList<>();
        // Every progress callback is appended, so the last element is the value at the end of the
        // animation.
        sheet.setOnProgressListener(progress::add);
        assertTrue(sheet.isCollapsed());

        sheet.expand();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(sheet.isExpended());
        // 1f is fully open, and a delta of 0 demands that exact value.
        assertEquals(1f, progress.get(progress.size() - 1), 0f);

        // Called on an expanded sheet, toggle closes it.
        sheet.toggle();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(sheet.isCollapsed());
        assertFalse(sheet.isExpended());
        // 0f is the fully collapsed end of the range.
        assertEquals(0f, progress.get(progress.size() - 1), 0f);
    }
}
