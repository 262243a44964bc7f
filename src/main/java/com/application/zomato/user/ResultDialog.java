/*
 * Shows a dialog that switches between loading, success and failure panels held in one layout.
 * Each show method hides the other two panels, makes its own visible and calls show, so the same
 * instance can move from loading to a result without being rebuilt. Click listeners and subtitles
 * for the success and failure panels are set separately and can be set before or after showing.
 */
package com.application.zomato.user;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;

public class ResultDialog extends Dialog {

  private LinearLayout loadingLayout;
  private LinearLayout successLayout;
  private LinearLayout failureLayout;
  private TextView successSubtitle;


  public ResultDialog(@NonNull Context context) {
    super(context, R.style.Dialog);
    // Android requires window features to be requested before content is added, so this call has
    // to come before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(com.application.zomato.ordering.R.layout.resultdialog);

    successLayout = (LinearLayout) findViewById(com.application.zomato.ordering.R.id.Success);
    loadingLayout = (LinearLayout) findViewById(com.application.zomato.ordering.R.id.Loading);
    failureLayout = (LinearLayout) findViewById(com.application.zomato.ordering.R.id.Failure);
    // The failure panel and the success subtitle get the same side padding and no vertical
    // padding.
    failureLayout.setPadding(ResourceUtils.getDimensionPixelOffset(com.application.zomato.ordering.R.dimen.nitro_side_padding),
        0, ResourceUtils.getDimensionPixelOffset(com.application.zomato.ordering.R.dimen.nitro_side_padding), 0);

    successSubtitle = (TextView) findViewById(com.application.zomato.ordering.R.id.Success_Subtitle);
    successSubtitle.setPadding(ResourceUtils.getDimensionPixelOffset(com.application.zomato.ordering.R.dimen.nitro_side_padding),
        0, ResourceUtils.getDimensionPixelOffset(com.application.zomato.ordering.R.dimen.nitro_side_padding), 0);
  }

  public void setSuccessClickListener(View.OnClickListener listener) {
    successLayout.setOnClickListener(listener);
  }

  public void setFailureClickListener(View.OnClickListener listener) {
    failureLayout.setOnClickListener(listener);
  }

  public void showLoading() {
    successLayout.setVisibility(View.GONE);
    failureLayout.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.VISIBLE);
    show();
  }

  public void showSuccess() {
    failureLayout.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.GONE);
    successLayout.setVisibility(View.VISIBLE);
    show();
  }

  public void showFailure() {
    loadingLayout.setVisibility(View.GONE);
    successLayout.setVisibility(View.GONE);
    failureLayout.setVisibility(View.VISIBLE);
    show();
  }

  public void setSuccessSubtitle(String subtitle) {
    successSubtitle.setText(subtitle);
  }

  public void setFailureSubtitle(String subtitle) {
    // The failure subtitle view is looked up on each call, whereas the success subtitle is kept in
    // a field.
    TextView tvfailureSubtitle = (TextView) findViewById(com.application.zomato.ordering.R.id.Failure_Subtitle);
    tvfailureSubtitle.setText(subtitle);
  }
}
