/*
 * Inflates each gold card layout under Robolectric into one FrameLayout parent and checks what its
 * generated binding writes to the views: texts, image resource, alpha, sizes and click callbacks.
 * Each binding takes its data through setData and applies it only on executePendingBindings, so
 * every assertion follows that call. The later tests cover updates from observable properties on
 * the unlock data, and bindings left with no data at all.
 */
package com.application.zomato.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.nitro.home.views.list.viewmodel.ResPlanCardData;
import com.application.zomato.ordering.R;
import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldImageData;
import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldRenewalData;
import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldUnlockData;
import com.zomato.ui.android.buttons.ZLinkButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GoldBindingsTest {

    private LayoutInflater inflater;
    private ViewGroup parent;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A FrameLayout set as content is the shared parent that every binding inflates into, with
        // attachToParent true.
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        inflater = LayoutInflater.from(activity);
    }


    @Test
    public void eachGoldLayoutBindsItsData() {
        GoldRenewalBinding renewal = GoldRenewalBinding.inflate(inflater, parent, true);
        // The renewal callback is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE. The counter is an AtomicInteger because a captured local must be
        // effectively final.
        AtomicInteger clicks = new AtomicInteger();
        renewal.setData(new GoldRenewalData("Renew", "Your plan ends soon", "Renew now", () -> {
            clicks.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        }));
        renewal.executePendingBindings();
        // The texts and the link sit in the container's first child, in the order title, subtitle,
        // link.
        ViewGroup column = (ViewGroup) renewal.container.getChildAt(0);
        assertEquals("Renew", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("Your plan ends soon", ((TextView) column.getChildAt(1)).getText().toString());
        ZLinkButton link = (ZLinkButton) column.getChildAt(2);
        assertEquals("Renew now", link.getText().toString());
        link.performClick();
        assertEquals(1, clicks.get());

        GoldImageBinding image = GoldImageBinding.inflate(inflater, parent, true);
        image.setData(new GoldImageData("drawable://2131231146"));
        image.executePendingBindings();
        // shadowOf on the drawable reveals which resource it was created from.
        assertEquals(R.drawable.red_banner_placeholder, shadowOf(image.image.getDrawable()).getCreatedFromResId());

        // Inflated through DataBindingUtil with the layout id rather than the generated inflate,
        // which must still yield a GoldUnlockBinding.
        GoldUnlockBinding unlock = DataBindingUtil.inflate(inflater, R.layout.layout_gold_unlock, parent, true);
        GoldUnlockData unlockData = new GoldUnlockData(null, "Unlocked", "at Cafe", 0.5f);
        unlock.setData(unlockData);
        unlock.executePendingBindings();
        assertEquals("Unlocked", unlock.titleText.getText().toString());
        assertEquals("at Cafe", unlock.subtitleText.getText().toString());
        // The data's alpha of 0.5 lands on the root view, and the image clips to its outline.
        assertEquals(0.5f, unlock.getRoot().getAlpha(), 0f);
        assertTrue(unlock.image.getClipToOutline());

        GoldPlanResBinding res = GoldPlanResBinding.inflate(inflater, parent, true);
        // A one-slot array counts taps, since the lambda can't assign a captured local.
        int[] taps = new int[1];
        // The assertions below read 300 as the card width, 280 as the image width and 120 as the
        // image container's height.
        res.setData(new ResPlanCardData("Cafe", "", "drawable://2131231146", null, 300, 280, 120, 8, 0, 4,
                null, 0xFFFFFFFF, ImageView.ScaleType.FIT_XY, v -> taps[0]++));
        res.executePendingBindings();
        // The card is the root's first child, and the locality row is the card's second child.
        ViewGroup card = (ViewGroup) ((ViewGroup) res.getRoot()).getChildAt(0);
        ViewGroup localityRow = (ViewGroup) card.getChildAt(1);
        assertEquals("Cafe", ((TextView) localityRow.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, localityRow.getChildAt(1).getVisibility());
        assertEquals(View.GONE, res.imageContainer.getChildAt(1).getVisibility());
        ImageView resImage = (ImageView) res.imageContainer.getChildAt(0);
        assertEquals(ImageView.ScaleType.FIT_XY, resImage.getScaleType());
        assertEquals(280, resImage.getLayoutParams().width);
        assertEquals(120, res.imageContainer.getLayoutParams().height);
        assertEquals(300, card.getLayoutParams().width);
        res.getRoot().performClick();
        assertEquals(1, taps[0]);
    }

    @Test
    public void unlockPropertiesUpdateTheirOwnViews() {
        GoldUnlockBinding unlock = DataBindingUtil.inflate(inflater, R.layout.layout_gold_unlock, parent, true);
        GoldUnlockData data = new GoldUnlockData(null, "Title", "Subtitle", 1f);
        unlock.setData(data);
        unlock.executePendingBindings();

        // Each setter on GoldUnlockData reaches the binding on its own, so only the title changes
        // and the subtitle keeps its old text.
        data.setTitle("New title");
        unlock.executePendingBindings();
        assertEquals("New title", unlock.titleText.getText().toString());
        assertEquals("Subtitle", unlock.subtitleText.getText().toString());

        data.setSubtitle("New subtitle");
        data.setAlpha(0.25f);
        unlock.executePendingBindings();
        assertEquals("New title", unlock.titleText.getText().toString());
        assertEquals("New subtitle", unlock.subtitleText.getText().toString());
        assertEquals(0.25f, unlock.getRoot().getAlpha(), 0f);

        // With no data, the bound alpha falls back to 0, so an unbound unlock card is fully
        // transparent.
        unlock.setData(null);
        unlock.executePendingBindings();
        assertEquals(0f, unlock.getRoot().getAlpha(), 0f);
    }

    @Test
    public void bindingsWithoutDataShowNothingAndIgnoreClicks() {
        GoldPlanResBinding res = GoldPlanResBinding.inflate(inflater, parent, true);
        // Bindings run with no data leave the root not clickable, so it takes no taps.
        res.executePendingBindings();
        assertFalse(res.getRoot().isClickable());

        GoldRenewalBinding renewal = GoldRenewalBinding.inflate(inflater, parent, true);
        renewal.executePendingBindings();
        ViewGroup column = (ViewGroup) renewal.container.getChildAt(0);
        // Tapping the link with no callback bound must not throw, and the title binds to empty
        // text.
        column.getChildAt(2).performClick();
        assertEquals("", ((TextView) column.getChildAt(0)).getText().toString());
        // setVariable returns false for variable id 154. The root still maps back to its binding
        // through DataBindingUtil.
        assertFalse(renewal.setVariable(154, null));
        assertNotNull(DataBindingUtil.getBinding(renewal.getRoot()));
    }
}
