/*
 * Robolectric tests that inflate two data-binding layouts in a real activity and check the views
 * their view models fill. The referral page binding gets a title model and must show its text in
 * the included page header. The hygiene row runs inside a RecyclerView whose adapter builds one
 * binding and view model per holder, and rows with missing values must show an empty text and no
 * image.
 */
package com.library.zomato.ordering.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.zomato.library.payments.paymentmethods.viewmodel.header.TitleModel;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.nitro.hygiene.HygieneRatingVM;
import com.zomato.ui.android.nitro.hygiene.ListItemRvData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The referral page binding and the hygiene row, driven by their view models. */
@RunWith(RobolectricTestRunner.class)
public class OrderingBindingsTest {
    /**
     * Each test gets a new activity from setUp, so the views never carry over between tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so content views can be
        // set and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void referralTitleGoesIntoItsPageHeader() {
        ActivityReferralBinding binding = ActivityReferralBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        binding.setTitle(new TitleModel("Invite friends"));
        // Bindings apply new values only on the next frame; executePendingBindings pushes them now
        // so the assertion can read them.
        binding.executePendingBindings();
        assertNotNull(binding.headerContainer);
        assertEquals("Invite friends", binding.headerContainer.pageHeaderText.getText().toString());
        // A null title model must clear the header to an empty string rather than keep the old
        // text.
        binding.setTitle(null);
        binding.executePendingBindings();
        assertEquals("", binding.headerContainer.pageHeaderText.getText().toString());
    }

    @Test
    public void hygieneRowsShowTheirData() {
        final List<ListItemRvData> rows = Arrays.asList(
                new ListItemRvData("Hygiene rating", "Very good", "drawable://" + R.drawable.dashed_border),
                new ListItemRvData("Last inspected", null, null));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<BindingViewHolder<ItemHygieneRatingBinding>>() {
            @Override
            public BindingViewHolder<ItemHygieneRatingBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                // The binding is inflated without attaching to the parent, since RecyclerView
                // attaches holder views itself.
                ItemHygieneRatingBinding binding = ItemHygieneRatingBinding.inflate(activity.getLayoutInflater(), parent, false);
                // Each holder gets its own view model, and BindingViewHolder.bind later hands it
                // the row data.
                HygieneRatingVM vm = new HygieneRatingVM();
                binding.setVm(vm);
                return new BindingViewHolder<>(binding, vm);
            }

            @Override
            public void onBindViewHolder(BindingViewHolder<ItemHygieneRatingBinding> holder, int position) {
                holder.bind(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out, so the two row views exist as
        // children.
        shadowOf(Looper.getMainLooper()).idle();

        // The row layout is read by position: child 0 is a group with the title then the subtitle
        // text, and child 1 is the image.
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        ViewGroup texts = (ViewGroup) first.getChildAt(0);
        assertEquals("Hygiene rating", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("Very good", ((TextView) texts.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) first.getChildAt(1)).getDrawable());
        ViewGroup second = (ViewGroup) list.getChildAt(1);
        // A null subtitle shows as empty text, and a null image leaves the ImageView with no
        // drawable.
        assertEquals("", ((TextView) ((ViewGroup) second.getChildAt(0)).getChildAt(1)).getText().toString());
        assertNull(((ImageView) second.getChildAt(1)).getDrawable());
    }
}
