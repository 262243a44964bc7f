/*
 * Checks that ResultDialog switches among its loading, success and failure layouts, with exactly
 * one visible after each call. It also checks that a subtitle set before showSuccess or
 * showFailure appears in that layout.
 */
package com.application.zomato.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.ordering.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {

    /**
     * Joins the entry names of every visible state layout. One visible gives a single name such as
     * "Loading"; two visible would give something like "LoadingSuccess".
     */
    private static String shown(ResultDialog dialog) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.Loading, R.id.Success, R.id.Failure}) {
            if (dialog.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(dialog.getContext().getResources().getResourceEntryName(id));
            }
        }
        return shown.toString();
    }

    @Test
    public void eachStateShowsOnlyItsOwnLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultDialog dialog = new ResultDialog(activity);
        dialog.showLoading();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shown(dialog));

        dialog.setSuccessSubtitle("Saved");
        dialog.showSuccess();
        assertEquals("Success", shown(dialog));
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.Success_Subtitle)).getText().toString());

        dialog.setFailureSubtitle("Not saved");
        dialog.showFailure();
        assertEquals("Failure", shown(dialog));
        assertEquals("Not saved", ((TextView) dialog.findViewById(R.id.Failure_Subtitle)).getText().toString());
        // Going back to loading after failure hides the failure layout again.
        dialog.showLoading();
        assertEquals("Loading", shown(dialog));
    }
}
