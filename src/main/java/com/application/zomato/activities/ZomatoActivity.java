/*
 * Runs the sign-in screen: a main view with social, skip and email entry points, plus email
 * log-in, email sign-up and forgot-password pages that slide over it, with the requests made
 * through methods inherited from LoginActivity. Opening a page goes through switchPage, which sets
 * currentPage, slides the container up and wires text watchers that enable submit only while the
 * required fields are non-empty (and, for sign-up, the terms box is checked). onBackPressed
 * unwinds these pages in a fixed order using currentPage and forgotPasswordShown. The overridden
 * onLogin* hooks share one progress dialog and send tracking events; success stores the user and
 * leaves through finishLogin, whose target depends on fromSplash.
 */
package com.application.zomato.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.app.AppLogger;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.storage.LoginSync;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.commons.analytics.AnalyticsTracker;
import com.library.zomato.chat.ChatHelper;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.analytics.AnalyticsManager;
import com.zomato.commons.analytics.AnalyticsUser;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.logging.ErrorLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.network.TokenStore;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.commons.session.SessionManager;
import com.zomato.commons.session.SessionProvider;
import com.zomato.commons.utils.CommonPreferences;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.loginkit.LoginActivity;
import com.zomato.loginkit.LoginType;
import com.zomato.loginkit.api.LoginCallbacks;
import com.zomato.loginkit.model.EmailLoginData;
import com.zomato.loginkit.model.EmailSignUpData;
import com.zomato.loginkit.model.LoginError;
import com.zomato.loginkit.model.UserData;
import com.zomato.notifications.FcmTokenManager;
import com.zomato.ui.android.CheckBoxNew.ZCheckBox;
import com.zomato.ui.android.buttons.ZStateButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialogs.CustomDialog;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.HeaderData;
import com.zomato.ui.android.nitro.header.view.HeaderViewHolder;
import com.zomato.ui.android.state.UiState;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontUtils;
import com.zomato.zdatakit.interfaces.LoginNotifier;

/**
 * Implementing DeeplinkListener lets the receiver built in onCreate call onDeeplinkReceived on
 * this activity, which replaces the login flow with the stored deeplink.
 */
public class ZomatoActivity extends LoginActivity implements DeferredDeeplinkBroadcastReceiver.DeeplinkListener {
    /**
     * loginContainer and signUpContainer are the two pages that slide up over the main view; most
     * page methods look up their child views through these, so both must be assigned in onCreate
     * before any page is opened.
     */
    private RelativeLayout loginContainer;
    private RelativeLayout signUpContainer;
    private ProgressDialog progressDialog;
    /**
     * Parent frame of both pages; its background is set to white when a page finishes sliding in
     * and back to transparent when the login page starts sliding out.
     */
    private FrameLayout loginSignUpContainer;
    /**
     * Read once from the launch intent; it decides what skipping does (guest token or plain finish
     * versus cancel) and where navigateAfterLogin goes (HomeActivity versus returning to the
     * caller).
     */
    private boolean fromSplash;
    private View statusBarDummyView;
    public static final String TAG = "ZomatoActivity";
    /**
     * Only read from the intent when fromSplash is false, so it stays false for launches from the
     * splash; when true, a successful login reports RESULT_OK to the caller.
     */
    private boolean checkZomatoActivity;
    /**
     * Mirrors the sign-up page's terms checkbox; it is part of every sign-up submit-enable check
     * and is sent to the server as 1 or 0 in EmailSignUpData.
     */
    private boolean termsAccepted;
    /**
     * Captured in pixels in onCreate and used as slide distances: vertical slides move a page
     * between y offset screenHeight and 0, horizontal ones move a view by exactly one screenWidth.
     */
    private int screenWidth, screenHeight;
    /**
     * The three page constants are only compared with currentPage, so their values matter only in
     * being distinct from each other.
     */
    private final int PAGE_MAIN = 87;
    private final int PAGE_LOGIN = 88;
    private final int PAGE_SIGNUP = 89;
    /**
     * finishLogin shows this text in a blocking dialog before navigating when it is non-empty;
     * with the empty default it navigates straight away.
     */
    String dialogMessage = "";
    /**
     * Copied from the launch extras in onCreate and passed on unchanged to HomeActivity by
     * navigateAfterLogin; stays empty when the extra is absent.
     */
    String triggerIdentifier = "";

    /**
     * Starts DeepLinkRouter for a URL left in AppPreferences, marking it as coming from inside the
     * app; with an empty or missing value nothing is started.
     */
    private void openDeeplinkIfPresent() {
        String deeplinkUrl = AppPreferences.getString("DEEPLINK_URL_KEY", "");
        if (!StringUtils.isEmpty(deeplinkUrl)) {
            Intent intent = new Intent(this, DeepLinkRouter.class);
            intent.putExtra("isSourceInApp", true);
            intent.putExtra("uri", deeplinkUrl);
            startActivity(intent);
            // The key is cleared after the launch so the same link is not opened again on a later
            // deeplink broadcast; writing empty and then removing leaves the key absent and later
            // reads fall back to the empty default.
            AppPreferences.putString("DEEPLINK_URL_KEY", "");
            AppPreferences.remove("DEEPLINK_URL_KEY");
        }
    }

    /**
     * Filled by setupStatusBar; if that method throws before measuring, the value stays 0.
     */
    int statusBarHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setupStatusBar();
        // Raw display size in pixels; these two values are reused by every slide animation and by
        // setLogo rather than being re-read later.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        Intent intent = getIntent();
        fromSplash = intent.getBooleanExtra("fromSplash", false);
        // A launch from the splash ignores this extra, keeping checkZomatoActivity false so
        // navigateAfterLogin never sets a result in that case.
        if (!fromSplash) {
            checkZomatoActivity = intent.getBooleanExtra("checkZomatoActivity", false);
        }
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the check keeps
        // triggerIdentifier at its empty default instead of throwing.
        if (null != bundle) {
            if (null != bundle.getString("trigger_identifier")) {
                triggerIdentifier = getIntent().getExtras().getString("trigger_identifier");
            }
        }

        loginContainer = (RelativeLayout) findViewById(R.id.main_login_container);
        signUpContainer = (RelativeLayout) findViewById(R.id.main_signup_container);
        loginSignUpContainer = (FrameLayout) findViewById(R.id.login_sign_up_page_container);

        // Must run after loginContainer is found, because applyTermsSpans may register a click
        // listener on a view inside that container.
        setupLoginTerms();
        loadBackgroundImage();

        setLogo(R.drawable.ic_tabbed_zomato);
        // The activity is passed as context and as listener, so a received deferred deeplink
        // arrives at onDeeplinkReceived.
        new DeferredDeeplinkBroadcastReceiver(this, this, this);
        // Sent once per creation, so a recreated activity reports the screen again.
        trackScreenEvent("LoginScreenPresented");
    }

    /**
     * Makes the status bar transparent and gives the placeholder view the bar's measured height in
     * pixels. Any exception is printed and ignored, so a failure leaves the placeholder at its
     * layout height and statusBarHeight at 0.
     */
    private void setupStatusBar() {
        try {
            statusBarDummyView = findViewById(R.id.status_bar_dummy_view_forgot_password);
            statusBarHeight = 0;
            ViewUtils.prepareWindow(getWindow());
            ViewUtils.setStatusBarColor(ZomatoActivity.this, android.R.color.transparent);
            statusBarHeight = ViewUtils.getStatusBarHeight((Context) ZomatoActivity.this);
            statusBarDummyView.getLayoutParams().height = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main-screen terms line drawn in white; the same span builder is reused by switchPage for the
     * login page in grey.
     */
    private void setupLoginTerms() {
        applyTermsSpans((TextView) findViewById(R.id.text_main_terms_container), ResourceUtils.getColor(R.color
        .color_white));
    }

    /**
     * Sends an event carrying only its name; trackEventDetailed is used when label, value and
     * extra fields are needed.
     */
    private void trackScreenEvent(String typeProp) {
        JumboTracker.track(JumboEvent.builder().setEventName(typeProp).build());
    }

    /**
     * Turns the login_terms string into tappable text: each of the three policy titles is located
     * inside it with indexOf and covered by a ClickableSpan that opens the matching page in
     * WebViewActivity. The caller supplies the link color so the same text works on the
     * white-on-image main screen and the grey login page.
     */
    private void applyTermsSpans(TextView textView, int color) {
        String loginTerms = ResourceUtils.getString(com.library.zomato.ordering.R.string.login_terms);
        String termsOfUse = ResourceUtils.getString(com.library.zomato.ordering.R.string.about_us_terms_of_use);

        String privacyPolicy = ResourceUtils.getString(com.library.zomato.ordering.R.string.about_us_privacypolicy);
        String contentPolicy = ResourceUtils.getString(com.library.zomato.ordering.R.string.content_policies);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(loginTerms);

        // Each policy span opens an in-app web page whose title is the same string resource that
        // was searched for in the terms text.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/privacy_mobile.html",
                        getResources().getString(com.library.zomato.ordering.R.string.about_us_privacypolicy)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(), FontUtils.FontType.Regular));
                ds.setColor(color);
            }
        };

        ClickableSpan contentPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/policy_mobile.html",
                        getResources().getString(com.library.zomato.ordering.R.string.content_policies)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(), FontUtils.FontType.Regular));
                ds.setColor(color);
            }
        };

        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/terms_mobile.html",
                        getResources().getString(com.library.zomato.ordering.R.string.about_us_terms_of_use)));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                        FontUtils.FontType.Regular));
                ds.setColor(color);
            }

        };

        try {
            // When both the privacy and content policy titles occur in the terms text, the spans
            // cover them and nothing more is done; otherwise a whole-view tap on the login page's
            // terms view opens the terms-of-use page.
            if (loginTerms.indexOf(privacyPolicy) != -1 && loginTerms.indexOf(contentPolicy) != -1) {
                // all terms included
            } else {
                loginContainer.findViewById(R.id.about_us_terms_conditions).setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                                        "https://www.foodservice.example/terms_mobile.html",
                                        getResources().getString(com.library.zomato.ordering.R.string.about_us_terms_of_use)));
                            }
                        });
            }

            // A span covers [start, start + length); for a title found at index 20 with length 14
            // it covers characters 20 to 33. If a title is absent, indexOf gives -1, setSpan
            // throws, the catch logs it and any later spans in this block are not applied.
            spannableStringBuilder.setSpan(privacyPolicySpan, loginTerms.indexOf(privacyPolicy), loginTerms.indexOf
                    (privacyPolicy) + privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(contentPolicySpan, loginTerms.indexOf(contentPolicy), loginTerms.indexOf
                    (contentPolicy) + contentPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(termsOfUseSpan, loginTerms.indexOf(termsOfUse),
                    loginTerms.indexOf(termsOfUse)
                            + termsOfUse.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // The text is set even when span setup failed, so the plain terms still show.
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it
        // they never fire.
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The keyboard is hidden before submitting so the progress dialog and any error toast are not
     * covered; the form is read from the login_details view inside loginContainer.
     */
    protected void onLoginClicked(View source) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
        login(loginContainer.findViewById(R.id.login_details));
    }

    /**
     * Same as onLoginClicked but reads the sign-up page's form and goes through zomatoSignUp.
     */
    protected void onSignUpClicked(View source) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
        zomatoSignUp(signUpContainer.findViewById(R.id.login_details));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log(TAG, "in onResume ZomatoActivity.");
    }

    /**
     * Loads the background drawable scaled to the screen size and only then makes the image view
     * visible; start and failure callbacks do nothing, so on failure the view keeps whatever
     * visibility the layout gave it.
     */
    private void loadBackgroundImage() {
        ImageLoader.loadDrawable(this, R.drawable.login_bg, ViewUtils.getScreenWidth(),
                ViewUtils.getScreenHeight(), new ImageLoader.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(@Nullable View view) {

                    }

                    @Override
                    public void onLoadingFailed(@Nullable View view) {

                    }

                    @Override
                    public void onLoadingComplete(@Nullable View view, Bitmap loadedImage) {
                        ((ImageView) findViewById(R.id.zomato_background_image)).setImageBitmap(loadedImage);
                        findViewById(R.id.zomato_background_image).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The Facebook "LoginStart" event is sent here because onLoginStarted tracks nothing for
     * FACEBOOK; the flag is set before the inherited login call starts.
     */
    public void facebookAction(View view) {
        facebookLoginStarted = true;
        JumboTracker.track(JumboEvent.builder().setEventName("LoginStart").setValue1("Facebook").build());
        super.loginWithFacebook();
        trackScreenEvent("tapped_facebook");
    }

    /**
     * Unlike facebookAction, the Google "LoginStart" event is sent later from onLoginStarted.
     */
    public void googleAction(View view) {
        trackScreenEvent("tapped_google");
        super.loginWithGoogle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    /**
     * Layout click handler that routes to the same back handling as the system button.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        try {
            if (forgotPasswordShown == true) {
                // The forgot-password check comes first because that page can be open while
                // currentPage still holds PAGE_LOGIN.
                backToSignin(findViewById(R.id.forgot_password_container));
            } else if (currentPage == PAGE_SIGNUP) {
                currentPage = PAGE_MAIN;
                // Slides the sign-up page from its place down by screenHeight over 300 ms; it is
                // hidden only when the animation ends so it stays visible while moving.
                TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
                slideAnimation.setDuration(300);
                slideAnimation.setInterpolator(new FastOutSlowInInterpolator());
                slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The status bar is recolored as the slide starts, before the page leaves.
                        ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.z_text_color);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The null check guards the end callback in case the container was never
                        // found.
                        if (signUpContainer != null) {
                            signUpContainer.setVisibility(View.GONE);
                        }

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                signUpContainer.startAnimation(slideAnimation);
            } else if (currentPage == PAGE_LOGIN) {
                currentPage = PAGE_MAIN;
                // Login page leaves through the shared hideLoginPage slide.
                hideLoginPage();
            } else if ((int) findViewById(R.id.main_root).getY() == 0) {
                if (!fromSplash) {
                    // Cancel is tracked only for launches not from the splash.
                    AnalyticsTracker.trackEvent(this, "SignupLogin", "CancelLogin", "");
                }

                // If the login container is still visible although currentPage is PAGE_MAIN, it is
                // hidden first; otherwise the default back behavior runs, which finishes the
                // activity.
                if (loginContainer.getVisibility() == View.VISIBLE) {
                    hideLoginPage();
                } else {
                    super.onBackPressed();
                }
            } else if (!mainRootAnimating) {
                View mainRoot = findViewById(R.id.main_root);
                View currentFocus = mainRoot.findFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focus is cleared from the focused field when there is one; otherwise the
                // keyboard is hidden using the main view's window token.
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                } else {
                    imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                }
                // Marks the keyboard as hidden for the window so it is not shown again when focus
                // returns.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Animates the main view back to translation 0 over 300 ms; the listener raises
                // mainRootAnimating on start and lowers it on both cancel and end, so a cancelled
                // animation does not leave the guard stuck.
                mainRoot.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mainRootAnimating = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mainRootAnimating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mainRootAnimating = false;
                    }
                });
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Reverses forgotPassword: the main view is placed one screen width to the left and slides
     * right to 0 while the view passed as email slides right off screen and is hidden at the end.
     * With a 1080 px width the main view goes from -1080 to 0 and the passed view from 0 to 1080.
     */
    public void backToSignin(final View email) {

        // Cleared first so onBackPressed stops routing here even while the slide is still running.
        forgotPasswordShown = false;
        final View signIn = findViewById(R.id.main_root);
        signIn.setX(-screenWidth);
        // The main view was set to GONE by forgotPassword after its slide-out, so it must be made
        // visible again before it can slide in.
        signIn.setVisibility(View.VISIBLE);
        // setListener(null) removes any listener left on this view's animator by forgotPassword,
        // which would otherwise hide the view again at the end.
        signIn.animate().translationXBy(screenWidth).setDuration(300).setListener(null);
        email.animate().translationXBy(screenWidth).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                email.setVisibility(View.GONE);
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
    }

    /**
     * Slides the login page down by screenHeight over 300 ms. Colors go transparent when the slide
     * starts; the page is hidden, the keyboard closed and loginPageVisible cleared only when it
     * ends.
     */
    private void hideLoginPage() {
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
        slideAnimation.setDuration(300);
        slideAnimation.setInterpolator(new FastOutSlowInInterpolator());
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.color_transparent);
                loginSignUpContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loginContainer.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                loginPageVisible = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loginContainer.startAnimation(slideAnimation);
    }

    /**
     * Opens the forgot-password page: sets the flag checked first by onBackPressed, styles its
     * header, resets the form, then slides the page in from the right while the main view slides
     * out to the left and is hidden. When the slide ends the email field is focused and the
     * keyboard requested.
     */
    public void forgotPassword(View source) {
        AnalyticsTracker.trackEvent(this, "SignupLogin", "EmailForgotPassword", "");
        forgotPasswordShown = true;
        final View forgotPage = findViewById(R.id.forgot_password_container);
        View headerRoot = findViewById(R.id.header_forgot_password);
        // Header height is set from a dimension resource in pixels and the title text is hidden,
        // leaving only the back icon.
        headerRoot.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height48);
        ((TextView) headerRoot.findViewById(R.id.header_text)).setVisibility(View.GONE);
        headerRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        ((TextView) headerRoot.findViewById(R.id.header_button_left)).setText(getResources().getString(R.string
                .zicon_android_back_icon));
        ((TextView) headerRoot.findViewById(R.id.header_button_left)).setTextColor(ResourceUtils.getColor(R.color
                .color_iconfont_red));

        // Reopening after a successful reset must show the form again: the reset button and email
        // field come back and the previous result message is hidden.
        findViewById(com.library.zomato.ordering.R.id.reset_container).setVisibility(View.VISIBLE);
        findViewById(R.id.reset_result).setVisibility(View.GONE);
        HeaderData headerVR = new HeaderData(ResourceUtils.getString(com.library.zomato
                .ordering.R.string.forgot_password_header));
        HeaderViewHolder forgotHeadingView = new HeaderViewHolder(forgotPage.findViewById(R.id
                .forgot_password_page_header));
        forgotHeadingView.setData(headerVR);
        final ZEditTextFinal email = ((ZEditTextFinal) findViewById(R.id.forgot_password_email));
        email.setVisibility(View.VISIBLE);
        email.setFocusable(true);
        email.setFocusableInTouchMode(true);
        // The reset button's enabled state is set from any text already in the field, since the
        // watcher only reacts to later edits.
        setResetEnabled(email.getText().toString().trim());
        // The page starts one screen width to the right; translating by -screenWidth brings it to
        // 0.
        forgotPage.setX(screenWidth);
        // The placeholder above the page becomes the dark text color at full opacity so the status
        // bar area matches the white header.
        statusBarDummyView.setBackgroundColor(ResourceUtils.getColor(R.color.z_text_color));
        statusBarDummyView.setAlpha(1);
        forgotPage.setVisibility(View.VISIBLE);
        forgotPage.animate().translationXBy(-screenWidth).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                email.requestFocus();
                // The keyboard is requested 100 ms after the focus request rather than in the same
                // call.
                email.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(email, 0);
                    }
                }, 100);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The main view moves one width left and is set GONE at the end, which is why backToSignin
        // sets it visible again.
        findViewById(R.id.main_root).animate().translationXBy(-screenWidth).setDuration(300).setListener(new
                AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        findViewById(R.id.main_root).setVisibility(View.GONE);
                    }
                });
        ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setResetEnabled(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The header back icon goes through backToSignin with the page itself, the same path
        // onBackPressed takes.
        headerRoot.findViewById(R.id.header_button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToSignin(forgotPage);
            }
        });
    }

    /**
     * True from forgotPassword until backToSignin clears it; onBackPressed tests it before any
     * currentPage check.
     */
    private boolean forgotPasswordShown = false;

    /**
     * The reset button is enabled only for non-empty text; the callers pass trimmed text, so a
     * whitespace-only address keeps it disabled.
     */
    private void setResetEnabled(String emailText) {
        ZUKButton emailButton = (ZUKButton) findViewById(com.library.zomato.ordering.R.id
                .reset_container);
        boolean isEmpty = TextUtils.isEmpty(emailText);
        emailButton.setEnabled(!isEmpty);
    }

    /**
     * Sends the reset request for the typed address. Only an exactly empty string is rejected
     * here, since the text is not trimmed; the keyboard's done action calls this method directly,
     * without regard to the button state.
     */
    public void resetPassword(View source) {
        String emailAddress = ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).getText().toString();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);

        if (emailAddress.equals("")) {
            Toast.makeText(getApplicationContext(), com.library.zomato.ordering.R.string
                    .email_blank_error, Toast.LENGTH_LONG).show();
        } else {
            // onStart shows the inline progress view; success hides the form and shows the
            // returned message in its place; failure hides progress and shows a toast, leaving the
            // form editable for another try.
            forgotPassword(emailAddress, new LoginCallbacks.ForgotPasswordCallback(){
                @Override
                public void onSuccess(String message) {
                    findViewById(R.id.progress_container).setVisibility(View.GONE);
                    findViewById(R.id.reset_result).setVisibility(View.VISIBLE);
                    findViewById(com.library.zomato.ordering.R.id
                            .reset_container).setVisibility(View.GONE);
                    findViewById(R.id.forgot_password_email).setVisibility(View.GONE);
                    ((NitroTextView) findViewById(R.id.reset_result)).setText(message);
                }

                @Override
                public void onStart() {
                    findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(final String errorMessage, String errorCode) {
                    findViewById(R.id.progress_container).setVisibility(View.GONE);
                    // A null or empty server message is replaced by the generic error string so
                    // the toast always has text.
                    String toastText = TextUtils.isEmpty(errorMessage) ? getString(R.string.error_message) :
                            errorMessage;
                    Toast.makeText(ZomatoActivity.this, toastText, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Set true by openLoginPage and false when hideLoginPage's slide ends.
     */
    private boolean loginPageVisible = false;

    /**
     * Builds and slides in the login page, then hides the terms checkbox row and removes its
     * listener so login never changes termsAccepted.
     */
    public void openLoginPage(View source) {
        switchPage(false);
        loginPageVisible = true;
        setupTermsCheckbox(false, findViewById(R.id.main_login_container));
    }

    /**
     * switchPage builds the sign-up page first; setupTermsCheckbox then shows the checkbox, copies
     * its state into termsAccepted and installs the listener that keeps the submit button in step
     * with it.
     */
    public void openSignUp(View source) {
        switchPage(true);
        setupTermsCheckbox(true, findViewById(R.id.main_signup_container));
        AnalyticsManager.INSTANCE.trackEvent(TrackerHelper.getClevertapEventWithDefaultProperties
                ("New_to_Zomato_Signup_Button_Tapped"));
    }

    @NonNull
    private Animation.AnimationListener createPageAnimationListener(final View pageView) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.z_text_color);
                loginSignUpContainer.setBackgroundColor(ResourceUtils.getColor(R.color
                        .color_white));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    /**
     * Builds whichever page is requested. Both branches set currentPage, make the container
     * visible, slide it up from screenHeight to 0 over 300 ms and then configure fields, header,
     * terms text, text watchers and submit actions. Both pages share the three length counters, so
     * each branch re-reads them from its own fields through setupSignupFields or setupLoginFields.
     */
    private void switchPage(boolean showSignUp) {
        if (showSignUp) {
            currentPage = PAGE_SIGNUP;
            signUpContainer.setVisibility(View.VISIBLE);

            // The offset runs from screenHeight to 0, so the page starts fully below the screen
            // and settles in place.
            TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
            slideAnimation.setDuration(300);
            slideAnimation.setInterpolator(new FastOutSlowInInterpolator());
            slideAnimation.setAnimationListener(createPageAnimationListener(signUpContainer));
            signUpContainer.startAnimation(slideAnimation);

            // Shows the name field, sets hints and recomputes the counters and submit state from
            // whatever text is already in the fields.
            setupSignupFields(signUpContainer);
            signUpContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
            signUpContainer.findViewById(R.id.sign_up_text).setVisibility(View.GONE);

            HeaderData headerVR = new HeaderData(ResourceUtils.getString(com.library.zomato
                    .ordering.R.string.signup_using_email));
            HeaderViewHolder signupHeaderView = new HeaderViewHolder(signUpContainer
                    .findViewById(R.id.login_page_header));
            signupHeaderView.setData(headerVR);

            // usePlainTerms chooses between clickable policy spans and a plain terms string where
            // a tap anywhere on the container opens the terms of use.
            if (!AppLogger.usePlainTerms()) {
                applySignupTermsSpans((TextView) signUpContainer.findViewById(R.id
                                .about_us_terms_conditions), ResourceUtils.getColor(R.color
                        .color_text_grey));
            } else {

                ((TextView) signUpContainer.findViewById(R.id
                        .about_us_terms_conditions)).setText(getResources().getString(com.library.zomato
                        .ordering.R.string.signup_terms));

                signUpContainer.findViewById(R.id.about_us_terms_conditions_container)
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                                                "https://www.foodservice.example/terms_mobile.html",
                                                getResources().getString(com.library.zomato.ordering.R.string.about_us_terms_of_use)));
                                    }
                                });

            }
            ((TextView) signUpContainer.findViewById(R.id
                    .page_header_text)).setText(getResources().getString(com.library
                    .zomato.ordering.R.string.email_signup));
            // The submit button reuses the email sign-up label shown in the page header.
            getSignupSubmitButton().setButtonPrimaryText(getResources().getString(com.library.zomato.ordering.R.string
                    .email_signup));

            signUpContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
            signUpContainer.findViewById(R.id.sign_up_text).setVisibility(View.GONE);

            // Adds the "already a member" link that switches to the login page; it is only built
            // when spans are in use.
            setupAlreadyMemberText();
            signUpContainer.findViewById(R.id.login_blank_view).setVisibility(View.VISIBLE);

            final ZEditTextFinal signupUsernameEditText = (ZEditTextFinal) signUpContainer.findViewById(R
                    .id.login_username);
            final ZEditTextFinal signupEmailEditText = (ZEditTextFinal) signUpContainer
                    .findViewById(R.id.login_email);
            final ZEditTextFinal signupPasswordEditText = (ZEditTextFinal) signUpContainer
                    .findViewById(R.id.login_password);

            signupUsernameEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Watchers count trimmed text while setupSignupFields counts raw text, so "  "
                    // counts as 2 there but 0 here.
                    usernameLength = s.toString().trim().length();
                    int product = getFilledFieldsProduct();
                    // The product is non-zero only when all three fields are non-empty: 4 × 10 × 8
                    // = 320 enables submit if terms are accepted, while any empty field gives 0
                    // and disables it.
                    setSubmitEnabled(signUpContainer, product > 0 && termsAccepted);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            signupEmailEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String string = s.toString().trim();
                    emailLength = string.length();
                    // Same three-field test as getFilledFieldsProduct, written out inline.
                    int product = emailLength * passwordLength * usernameLength;
                    setSubmitEnabled(signUpContainer, product > 0 && termsAccepted);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            signupPasswordEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String string = s.toString().trim();
                    passwordLength = string.length();
                    int product = emailLength * passwordLength * usernameLength;
                    setSubmitEnabled(signUpContainer, product > 0 && termsAccepted);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // The forgot-password field's done key submits the reset directly;
                            // both branches install this same listener, replacing any earlier one.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                resetPassword(v);
                                return true;
                            }
                            return false;
                        }
                    });

            // Replaces any earlier click listener on the sign-up submit button so each page build
            // leaves one handler.
            getSignupSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSignUpClicked(v);
                }
            });

            signupPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // On sign-up the done key closes the keyboard and submits only when the button
                    // is enabled, so incomplete forms or unaccepted terms are not sent from the
                    // keyboard.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        } else {
                            imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                        }

                        ZUKButton submitBtn = getSignupSubmitButton();
                        if (submitBtn.isButtonEnabled()) {
                            onSignUpClicked(findViewById(R.id.login_details));
                        }

                        return true;
                    }

                    return false;
                }
            });

            // A server-provided password rule is shown under the field only when one has been
            // stored; otherwise the hint view keeps its layout visibility.
            String passwordConstraintHint = CommonPreferences.getString("PASSWORD_CONSTRAINT_HINT", null);
            if (!TextUtils.isEmpty(passwordConstraintHint)) {
                NitroTextView mPasswordHintView = (NitroTextView)
                        signUpContainer.findViewById(R.id.password_constraint_hint);
                mPasswordHintView.setText(passwordConstraintHint);
                mPasswordHintView.setVisibility(View.VISIBLE);
            }
        } else {
            // Login branch; it mirrors the sign-up branch but needs only email and password.
            currentPage = PAGE_LOGIN;
            loginContainer.setVisibility(View.VISIBLE);
            // Sign-up lies above login in the layout: from its "Log in" link it would stay on top.
            signUpContainer.setVisibility(View.GONE);

            TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
            slideAnimation.setDuration(300);
            slideAnimation.setInterpolator(new FastOutSlowInInterpolator());
            slideAnimation.setAnimationListener(createPageAnimationListener(loginContainer));
            loginContainer.startAnimation(slideAnimation);
            // Login shows the forgot-password and sign-up links that the sign-up branch hides in
            // the shared form layout.
            loginContainer.findViewById(R.id.forgot_pass_text).setVisibility(View.VISIBLE);
            loginContainer.findViewById(R.id.sign_up_text).setVisibility(View.VISIBLE);

            HeaderData vr = new HeaderData(ResourceUtils.getString(com.library.zomato
                    .ordering.R.string.login_using_email));
            HeaderViewHolder headerVR = new HeaderViewHolder(loginContainer.findViewById(R
                    .id.login_page_header));
            headerVR.setData(vr);

            // Same terms choice as sign-up but using the login terms string and a grey link color.
            if (!AppLogger.usePlainTerms()) {
                applyTermsSpans((TextView) loginContainer.findViewById(R.id
                        .about_us_terms_conditions), ResourceUtils.getColor(R
                        .color.z_color_grey));
            } else {

                ((TextView) loginContainer.findViewById(R.id
                        .about_us_terms_conditions)).setText(getResources().getString(com.library.zomato
                        .ordering.R.string.login_terms));

                loginContainer.findViewById(R.id.about_us_terms_conditions_container)
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                                                "https://www.foodservice.example/terms_mobile.html",
                                                getResources().getString(com.library.zomato.ordering.R.string.about_us_terms_of_use)));
                                    }
                                });

            }

            final ZEditTextFinal signupUsernameEditText = (ZEditTextFinal) loginContainer.findViewById(R.id
                    .login_username);
            final ZEditTextFinal signupEmailEditText = (ZEditTextFinal) loginContainer
                    .findViewById(R.id.login_email);
            final ZEditTextFinal signupPasswordEditText = (ZEditTextFinal) loginContainer
                    .findViewById(R.id.login_password);

            ((ZUKButton) loginContainer.findViewById(com.library.zomato.ordering.R.id
                    .submit_button)).setButtonPrimaryText(getResources().getString(com.library.zomato.ordering.R.string
                    .log_in));
            loginContainer.findViewById(R.id.login_blank_view).setVisibility(View.VISIBLE);

            signupUsernameEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The username field is hidden on login, so this watcher rarely fires; it uses
                    // the three-field product, unlike the email and password watchers below.
                    usernameLength = s.toString().trim().length();
                    int product = getFilledFieldsProduct();
                    setSubmitEnabled(loginContainer, product > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            signupEmailEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String string = s.toString().trim();
                    emailLength = string.length();
                    // Login needs only email and password: 5 × 0 = 0 keeps submit disabled, 5 × 6
                    // = 30 enables it; termsAccepted plays no part.
                    int product = emailLength * passwordLength;
                    setSubmitEnabled(loginContainer, product > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            signupPasswordEditText.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String string = s.toString().trim();
                    passwordLength = string.length();
                    int product = emailLength * passwordLength;
                    setSubmitEnabled(loginContainer, product > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ((ZEditTextFinal) findViewById(R.id.forgot_password_email)).setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                resetPassword(v);
                                return true;
                            }
                            return false;
                        }
                    });

            // Runs after the watchers are attached and recomputes submit state from the current
            // text, since watchers only react to later edits.
            setupLoginFields(loginContainer);

            loginContainer.findViewById(com.library.zomato.ordering.R.id
                    .submit_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onLoginClicked(v);
                        }
                    });
            // On login the done key always submits; login itself disables the button and
            // validateFields stops a request when a field is empty.
            signupPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        } else {
                            imm.hideSoftInputFromWindow(findViewById(R.id.main_root).getWindowToken(), 0);
                        }
                        onLoginClicked(findViewById(R.id.login_details));
                        return true;
                    }
                    return false;
                }
            });
            // The same "tapped_login" name is sent again by login when the form is submitted.
            trackScreenEvent("tapped_login");
        }

    }

    /**
     * Shared by both pages' watchers and the setup methods; switching pages relies on
     * setupSignupFields or setupLoginFields re-reading them, otherwise counts from the other page
     * would carry over.
     */
    private int usernameLength = 0;
    private int emailLength = 0;
    private int passwordLength = 0;

    /**
     * The sign-up and login pages use the same submit button id, so the lookup is scoped to
     * signUpContainer.
     */
    private ZUKButton getSignupSubmitButton() {
        return (ZUKButton) signUpContainer.findViewById(com
                .library.zomato.ordering.R.id.submit_button);
    }

    /**
     * Sign-up counterpart of applyTermsSpans: it marks the same three policy titles inside the
     * signup_terms string with clickable spans drawn in the caller's color.
     */
    private void applySignupTermsSpans(TextView termsTextView, int color) {
        CharSequence text = ResourceUtils.getString(com.library.zomato.ordering.R.string
                .signup_terms);
        String termsOfUse = ResourceUtils.getString(com.library.zomato.ordering.R
                .string.about_us_terms_of_use);
        String privacyPolicy = ResourceUtils.getString(com.library.zomato
                .ordering.R.string.about_us_privacypolicy);
        String contentPolicy = ResourceUtils.getString(com.library.zomato
                .ordering.R.string.content_policies);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/privacy_mobile.html",
                        getResources().getString(com.library
                                .zomato.ordering.R.string.about_us_privacypolicy)));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                        FontUtils.FontType.Regular));
                ds.setColor(color);
            }
        };

        ClickableSpan contentPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/policy_mobile.html",
                        getResources().getString(com.library
                                .zomato.ordering.R.string.content_policies)));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                        FontUtils.FontType.Regular));
                ds.setColor(color);
            }
        };

        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.newIntent(ZomatoActivity.this,
                        "https://www.foodservice.example/terms_mobile.html",
                        getResources().getString(com.library
                                .zomato.ordering.R.string.about_us_terms_of_use)));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                        FontUtils.FontType.Regular));
                ds.setColor(color);
            }

        };

        try {
            if (text.toString().indexOf(privacyPolicy) != -1 &&
                    text.toString().indexOf(contentPolicy) != -1) {

            } else {
                termsTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            // As in applyTermsSpans, a title missing from the text gives index -1, setSpan throws,
            // the catch logs it and later spans in the block are skipped; the text is still set
            // below.
            spannableStringBuilder.setSpan(privacyPolicySpan, text.toString()
                            .indexOf(privacyPolicy), text.toString().indexOf(privacyPolicy)
                            + privacyPolicy.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(contentPolicySpan, text.toString()
                            .indexOf(contentPolicy), text.toString().indexOf(contentPolicy) +
                            contentPolicy.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(termsOfUseSpan, text.toString()
                            .indexOf(termsOfUse),
                    text.toString().indexOf(termsOfUse) +
                            termsOfUse.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // LinkMovementMethod is required for taps on the spans to reach their onClick handlers.
        termsTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds "already a member" followed by a space and the log-in label, with both parts
     * clickable and both switching to the login page. When plain terms are in use nothing is built
     * and the view keeps its layout state.
     */
    private void setupAlreadyMemberText() {
        String signUpText = ResourceUtils.getString(com.library.zomato.ordering.R.string
                .already_a_member);
        String logInText = " " + ResourceUtils.getString(com.library.zomato
                .ordering.R.string.log_in);
        if (!AppLogger.usePlainTerms()) {

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString(signUpText);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // switchPage(false) sets currentPage again and hides the sign-up page under
                    // the login page.
                    currentPage = PAGE_LOGIN;
                    switchPage(false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drawn without underline, in the subtext size and grey, so the link looks
                    // like ordinary helper text.
                    ds.setUnderlineText(false);
                    ds.setTextSize(getResources().getDimension(R.dimen.textview_subtext));
                    ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                            FontUtils.FontType.Regular));
                    ds.setColor(getResources().getColor(R.color.color_text_grey));
                }
            }, 0, signUpText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString spannableString1 = new SpannableString(logInText);
            spannableString1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    currentPage = PAGE_LOGIN;
                    switchPage(false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setTextSize(getResources().getDimension(R.dimen.textview_subtext));
                    ds.setTypeface(FontUtils.getTypeface(getApplicationContext(),
                            FontUtils.FontType.Regular));
                    ds.setColor(getResources().getColor(R.color.color_text_grey));
                }
            }, 0, logInText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Appending keeps each part's span, so a tap on either part switches pages.
            spannableStringBuilder.append(spannableString);
            spannableStringBuilder.append(spannableString1);

            TextView alreadyMemberText = (TextView) signUpContainer.findViewById(R.id.already_member_text);
            alreadyMemberText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            alreadyMemberText.setMovementMethod(LinkMovementMethod.getInstance());
            alreadyMemberText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Configures the shared form for login: the name field is hidden, the first field accepts an
     * email or a username, and submit is enabled from the raw lengths of email and password.
     */
    private void setupLoginFields(View root) {

        root.findViewById(R.id.login_username).setVisibility(View.GONE);
        root.findViewById(R.id.login_email).setVisibility(View.VISIBLE);
        root.findViewById(R.id.login_password).setVisibility(View.VISIBLE);
        root.findViewById(R.id.forgot_pass_text).setVisibility(View.VISIBLE);
        root.findViewById(R.id.sign_up_text).setVisibility(View.VISIBLE);

        ((ZEditTextFinal) root
                .findViewById(R.id.login_email)).setHint(getResources().getString(com.library.zomato.ordering
                .R.string.email_or_username));
        // usernameLength is left untouched; the login email and password checks do not use it.
        passwordLength = ((ZEditTextFinal) root.findViewById(R.id.login_password)).getText().toString().length();
        emailLength = ((ZEditTextFinal) root.findViewById(R.id.login_email)).getText().toString().length();
        int product = passwordLength * emailLength;
        setSubmitEnabled(root, product > 0);
    }

    /**
     * Configures the shared form for sign-up: all three fields are shown with name and email hints
     * and submit is enabled only if every field has text and terms are accepted.
     */
    private void setupSignupFields(View root) {

        root.findViewById(R.id.forgot_pass_text).setVisibility(View.GONE);
        root.findViewById(R.id.sign_up_text).setVisibility(View.GONE);
        root.findViewById(R.id.login_email).setVisibility(View.VISIBLE);
        root.findViewById(R.id.login_password).setVisibility(View.VISIBLE);
        ZEditTextFinal nameHintEditText = (ZEditTextFinal) root
                .findViewById(R.id.login_username);
        nameHintEditText.setVisibility(View.VISIBLE);

        ((ZEditTextFinal) root
                .findViewById(R.id.login_username)).setHint(getResources().getString(com.library.zomato.ordering
                .R.string.edit_name_hint));
        ((ZEditTextFinal) root
                .findViewById(R
                        .id.login_email)).setHint(getResources().getString(com.library.zomato.ordering.R.string.email));
        // Raw lengths are used here, so a whitespace-only field counts as filled until its watcher
        // fires.
        usernameLength = nameHintEditText.getText().toString().length();
        passwordLength = ((ZEditTextFinal) root.findViewById(R.id.login_password)).getText().toString().length();
        emailLength = ((ZEditTextFinal) root.findViewById(R.id.login_email)).getText().toString().length();
        int product = getFilledFieldsProduct();
        setSubmitEnabled(root, product > 0 && termsAccepted);

    }

    /**
     * Non-zero only when all three counters are non-zero; used as the "every sign-up field filled"
     * test.
     */
    private int getFilledFieldsProduct() {
        return passwordLength * emailLength * usernameLength;
    }

    /**
     * Starts on the main view; switchPage and onBackPressed are the only methods here that change
     * it.
     */
    private int currentPage = PAGE_MAIN;

    /**
     * With show true, the terms row with a checkbox replaces the plain terms container,
     * termsAccepted is copied from the box and the shared listener keeps them in step. With show
     * false the listener is removed and the plain container returns.
     */
    private void setupTermsCheckbox(boolean show, View page) {
        final ZCheckBox checkBox = (ZCheckBox) page.findViewById(com.facebook.login.R.id
                .checkbox);
        final View checkBoxContainer = page.findViewById(R.id.container_checkbox);
        if (show) {
            page.findViewById(R.id.container_terms_with_checkbox).setVisibility(View.VISIBLE);
            page.findViewById(R.id.about_us_terms_conditions_container).setVisibility(View.GONE);
            applySignupTermsSpans((TextView) page.findViewById(R.id.text_terms_with_checkbox),
                    ResourceUtils.getColor(R.color.z_color_grey));
            termsAccepted = checkBox.getCheckedState();
            checkBox.setOnCheckedChangeListener(getTermsCheckListener());
            // The box itself ignores taps; both the box's container and the whole terms row toggle
            // it, and the change reaches termsCheckListener.
            checkBox.setClickable(false);

            checkBoxContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkBox.setChecked(!checkBox.getCheckedState());
                }
            });

            page.findViewById(R.id.container_terms_with_checkbox).setOnClickListener(new View.OnClickListener
                    () {
                @Override
                public void onClick(final View view) {
                    checkBox.setChecked(!checkBox.getCheckedState());
                }
            });

        } else {
            checkBox.setOnCheckedChangeListener(null);
            page.findViewById(R.id.container_terms_with_checkbox).setVisibility(View.GONE);
            page.findViewById(R.id.about_us_terms_conditions_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener instance shared for the activity's life; each change updates termsAccepted and
     * re-runs the sign-up submit check with the current field counters.
     */
    private ZStateButton.OnCheckChangedListener termsCheckListener = new ZStateButton
            .OnCheckChangedListener() {
        @Override
        public void onCheckChanged(final ZStateButton button, final boolean isChecked) {

            termsAccepted = isChecked;
            int product = getFilledFieldsProduct();
            setSubmitEnabled(signUpContainer, product > 0 && termsAccepted);
        }
    };

    @NonNull
    private ZStateButton.OnCheckChangedListener getTermsCheckListener() {
        return termsCheckListener;
    }

    /**
     * The button is disabled before anything else so repeated taps cannot start a second request.
     * If validation fails no request starts and the button stays disabled until a text watcher
     * re-enables it; after a failed request onLoginFailed re-enables it.
     */
    public void login(View source) {
        setSubmitEnabled(loginContainer, false);
        final ZEditTextFinal emailEditText = (ZEditTextFinal) source.findViewById(R.id
                .login_email);
        final ZEditTextFinal passwordEditText = (ZEditTextFinal) source
                .findViewById(R.id.login_password);
        final String _username = emailEditText.getText();
        final String _password = passwordEditText.getText();

        // validateFields returns true when a field is empty, so the request is sent only when none
        // is.
        if (!validateFields(source, false)) {
            loginWithEmail(new EmailLoginData(_username, _password));
        }

        trackScreenEvent("tapped_login");
    } // login ends.

    /**
     * Returns true when a required field is empty and false when all are filled. The comparison is
     * with the untrimmed text, so whitespace passes. The name field is checked only for sign-up,
     * and any progress dialog is dismissed on every call.
     */
    public boolean validateFields(final View root, boolean signup) {
        final ZEditTextFinal emailEditText = (ZEditTextFinal) root.findViewById(R.id
                .login_email);
        final ZEditTextFinal passwordEditText = (ZEditTextFinal) root
                .findViewById(R.id.login_password);
        boolean isVlidationError = false;

        if (passwordEditText.getText().toString().equals("")) {
            isVlidationError = true;
        }

        if (emailEditText.getText().toString().equals("")) {
            isVlidationError = true;
        }

        if (signup && ((ZEditTextFinal) root.findViewById(R.id.login_username))
                .getText().toString().equals("")) {
            isVlidationError = true;
        }

        dismissProgress();
        return isVlidationError;
    }

    /**
     * Sets the logo image and sizes it relative to the screen width.
     */
    private void setLogo(int resourceId) {
        ImageView logoImageView = (ImageView) findViewById(R.id.zomato_name);
        // The logo is 65% of the screen width, e.g. 702 px on a 1080 px screen; the height comes
        // from the layout.
        int width = (int) (screenWidth * 0.65F);
        ViewGroup.LayoutParams params = logoImageView.getLayoutParams();
        params.width = width;
        logoImageView.setLayoutParams(params);
        logoImageView.setImageResource(resourceId);
    }

    /**
     * Reads name, email and password from the sign-up form, validates them with the name required
     * and sends them with termsAccepted as 1 or 0; the tap events are tracked even when validation
     * stops the request.
     */
    public void zomatoSignUp(View source) {
        final String _name = ((ZEditTextFinal) source.findViewById(R.id
                .login_username)).getText();

        final String _email = ((ZEditTextFinal) source.findViewById(R.id
                .login_email)).getText();
        final String _password = ((ZEditTextFinal) source.findViewById(R.id
                .login_password)).getText();

        if (!validateFields(source, true)) {
            signUpWithEmail(new EmailSignUpData(_email, _name, _password, termsAccepted ? 1 : 0));
        }

        trackScreenEvent("tapped_signup");
        AnalyticsManager.INSTANCE.trackEvent((TrackerHelper.getClevertapEventWithDefaultProperties
                ("Signup_Button_Tapped")));
    }

    /**
     * From the splash, skipping either gets a guest token or finishes login directly; otherwise it
     * only cancels and closes this screen. The skip action and its analytics event are tracked in
     * every case.
     */
    public void skipOrCancelLogin(View source) {

        if (fromSplash) {
            // If guest user requires to login then generate guest token and finish current activity
            // otherwise simply finish current activity
            if (ZUtil.isGuestLoginRequired()) {
                loginAsGuest();
            } else {
                finishLogin();
            }
            AnalyticsTracker.trackEvent(this, "SignupLogin", "SkipLogin", "");
        } else {
            AnalyticsTracker.trackEvent(this, "SignupLogin", "CancelLogin", "");
            finish();
        }

        JumboTracker.trackAction("tapped_skiplogin",
                "login_page",
                "", "", "skiplogintapped");

        AnalyticsManager.INSTANCE.trackEvent((TrackerHelper.getClevertapEventWithDefaultProperties
                ("Skip_Login_Tapped")));
    }

    /**
     * Requests a guest access token and finishes login once it is received.
     */
    private void loginAsGuest() {
        // onStart shows the progress dialog; success hands the token to OrderSDK and TokenStore
        // before leaving through finishLogin; failure dismisses progress and shows a toast,
        // keeping the user on this screen.
        generateGuestToken(new LoginCallbacks.GuestTokenCallback() {

            @Override
            public void onSuccess(@NonNull final String accessToken) {
                OrderSDK.getInstance().setGuestAccessTokenInApplication(accessToken);
                TokenStore.setGuestToken(accessToken);
                dismissProgress();
                finishLogin();
            }

            @Override
            public void onStart() {
                showProgress(ResourceUtils.getString(R.string.please_wait_generic));
            }

            @Override
            public void onFailure(final String errMsg, String errCode) {
                dismissProgress();
                String errorMessage;
                if (TextUtils.isEmpty(errMsg)) {
                    // With no server message, the text depends on connectivity: offline gives the
                    // no-internet message, online gives the generic error.
                    errorMessage = ResourceUtils.getString(NetworkUtils.isNetworkAvailable(ZomatoActivity.this)
                            ? R.string.something_went_wrong_generic
                            : com.library.zomato.ordering.R.string.app_no_internet_message);
                } else {
                    errorMessage = errMsg;
                }
                Toast.makeText(ZomatoActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * mainRootAnimating is true only while the main view's return animation in onBackPressed is
     * running; facebookLoginStarted is set by facebookAction.
     */
    private boolean mainRootAnimating = false;
    private boolean facebookLoginStarted = false;

    /**
     * a generic progress dialog for the login common mechanism.
     *
     * @param loginType indicate source of login.
     */
    @Override
    public void onLoginStarted(LoginType
                          loginType) {
        // Every listed type shows the progress dialog; FACEBOOK tracks nothing here because
        // facebookAction already sent its start event, and any other type does nothing.
        switch (loginType) {
            case GOOGLE:
                showProgress(getResources().getString(com.library.zomato.ordering.R.string.verifying_creds));
                trackEvent("LoginStart", "Google");
                break;
            case FACEBOOK:
                showProgress(getResources().getString(com.library.zomato.ordering.R.string.verifying_creds));
                break;
            case EMAIL_LOGIN:
                showProgress(getResources().getString(com.library.zomato.ordering.R.string.verifying_creds));
                trackEvent("LoginStart", "Email");
                break;
            case EMAIL_SIGN_UP:
                showProgress(getResources().getString(com.library.zomato.ordering.R.string.signing_in));
                trackEvent("SignUpStart", "Email");
                break;
        }
    }

    /**
     * A new dialog is created only when none is showing, so a second call keeps the first message.
     * It is indeterminate and cannot be cancelled by back or an outside tap; only dismissProgress
     * closes it.
     */
    private void showProgress(String message) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", message, true, false);
            progressDialog.setCancelable(false);
        }
    }

    private void trackEvent(String action, String label) {
        trackEventDetailed(action, label, "", "");
    }

    /**
     * Empty strings fill any unused value fields so every event has all three set.
     */
    private void trackEventDetailed(String action, String label, String value, String extra) {
        JumboTracker.track(JumboEvent.builder().setEventName(action)
                .setValue1(label).setValue2(value).setValue3(extra).build());
    }

    /**
     * indicates login failed.
     *
     * @param loginType indicate source of login.
     * @param error     login error object.
     */
    @Override
    public void onLoginFailed(LoginType loginType,
                  LoginError error) {
        // The toast uses the user-facing message, while tracking prefers the detailed text and
        // falls back to the message when details are empty.
        String errorMSG = error.getMessage();
        boolean isMessageEmpty = TextUtils.isEmpty(errorMSG);
        String trackedMessage = TextUtils.isEmpty(error.getDetails())
                ? errorMSG : error.getDetails();
        dismissProgress();
        // With an empty message no toast is shown; the failure is still tracked and logged.
        if (!isMessageEmpty) {
            Toast.makeText(getApplicationContext(),
                    errorMSG, Toast.LENGTH_SHORT).show();
        }
        switch (loginType) {
            case GOOGLE:
                trackEventDetailed("LoginFail", "Google", error.getErrorCode().toString(),
                        trackedMessage);
                break;
            case FACEBOOK:
                trackEventDetailed("LoginFail", "Facebook", error.getErrorCode().toString(),
                        trackedMessage);
                break;
            case EMAIL_LOGIN:
                trackEventDetailed("LoginFail", "Email", error.getErrorCode().toString(),
                        trackedMessage);
                // Login re-enables submit unconditionally because login disabled it when the
                // request started.
                setSubmitEnabled(loginContainer, true);
                break;
            case EMAIL_SIGN_UP:
                trackEventDetailed("SignUpFail", "Email", error.getErrorCode().toString(),
                        trackedMessage);
                // Sign-up re-enables submit only if terms are still accepted.
                setSubmitEnabled(signUpContainer, termsAccepted);
                break;
        }
        // An attached exception is logged on top of the tracked event.
        if (error.getException() != null) {
            ErrorLogger.log(error.getException());
        }
    }

    /**
     * Can be called when no dialog was ever created or it is already closed.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Both pages have a button with this id, so the page decides which button changes.
     */
    private void setSubmitEnabled(View page, boolean enable) {

        ((ZUKButton) page.findViewById(com.library.zomato.ordering
                .R.id.submit_button)).setEnabled(enable);
    }

    /**
     * indicates on login success.
     *
     * @param loginType indicate source of login.
     * @param userData  login response obj.
     */
    @Override
    public void onLoginSuccess(LoginType loginType,
                  UserData userData) {
        // Order: close progress, store the user, track success by type, attach the user to
        // analytics, clear the session provider, then leave through finishLogin.
        dismissProgress();
        saveUserData(userData);
        switch (loginType) {
            case GOOGLE:
                trackEvent("LoginSuccess", "Google");
                break;
            case FACEBOOK:
                trackEvent("LoginSuccess", "Facebook");
                break;
            case EMAIL_LOGIN:
                trackEvent("LoginSuccess", "Email");
                break;
            case EMAIL_SIGN_UP:
                trackEvent("SignUpSuccess", "Email");
                break;
        }
        AnalyticsManager.INSTANCE
                .setUser(new AnalyticsUser.Builder()
                        .setUserId(userData.getUserId())
                        .setEmail(
                                userData.getEmail())
                        .setName(userData.getUserName()));
        AnalyticsManager.INSTANCE.trackEvent((TrackerHelper.getClevertapEventWithDefaultProperties
                ("Login_Success")));

        SessionManager.INSTANCE.setProvider((SessionProvider) null);
        finishLogin();
    }

    /**
     * Saves the logged-in user's details to the app preferences.
     */
    private void saveUserData(UserData data) {
        // Stores the user's id, profile and token under fixed preference keys, updates chat info
        // and finally clears any stored access uuid.
        AppPreferences.putInt("uid", data.getUserId());
        AppPreferences.putString("email", data.getEmail());
        AppPreferences.putString("username", data.getUserName());

        AppPreferences.putInt("numReviews", data
                .getReviewCount());
        AppPreferences.putInt("numBlogs", data.getBlogCount());
        AppPreferences.putInt("numFollowers", data.getFollowerCount());
        AppPreferences.putString("thumbUrl", data.getThumbUrl());
        AppPreferences.putString("foodieLevel", data.getFoodieLevel());
        AppPreferences.putString("foodieColor", data
                .getFoodieColor());
        AppPreferences.putString("access_token", data.getAccessToken());
        AppPreferences.putBoolean("verifiedUser", data.getVerifiedStatus() == 1);

        AppPreferences.putBoolean("verifiedUser", data
                .getVerifiedStatus() == 1);
        ChatHelper.updateChatInfo(data.getChatInfo());
        clearAccessUuid();
    }

    /**
     * Refreshes app state, shows any pending message and then leaves the login screen.
     */
    private void finishLogin() {
        // App state is reset and the push token refreshed before leaving. With a pending message a
        // non-cancelable dialog is shown: its positive button navigates away, while the negative
        // button only closes the dialog and leaves the user on this screen.
        ZomatoApp.getInstance().resetAppState();
        FcmTokenManager.INSTANCE.refreshToken(this);

        if (!StringUtils.isEmpty(dialogMessage)) {
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
            dialogBuilder.setMessage(dialogMessage).setPositiveButtonText(R.string.ok).
                    setDialogClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            navigateAfterLogin();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show().setCancelable(false);
        } else {
            navigateAfterLogin();
        }
    }

    /**
     * The uuid is blanked and then removed, so later reads fall back to their default.
     */
    private void clearAccessUuid() {
        AppPreferences.putString("access_uuid", "");
        AppPreferences.remove("access_uuid");
    }

    /**
     * Announces the login and resets UI state when UiState asks for it. Launches from the splash
     * finish and start HomeActivity with the trigger id; other launches sync login data, report
     * RESULT_OK when the caller asked for it, and finish back to the caller.
     */
    private void navigateAfterLogin() {
        LoginNotifier.notifyLoggedIn();
        if (UiState.shouldReset()) {
            UiState.reset();
        }

        if (fromSplash) {
            // finish only marks the activity for closing, so the HomeActivity launch after it
            // still runs in this call; a failed launch is logged.
            finish();
            try {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("trigger_identifier", triggerIdentifier);
                startActivity(intent);

            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else {
            LoginSync.onUserLoggedIn(getApplicationContext());

            if (checkZomatoActivity) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * indicates login cancelled.
     *
     * @param loginType indicate source of login.
     */
    @Override
    public void onLoginCancelled(LoginType loginType) {
        // Only Google and Facebook cancels dismiss progress; only Google cancels are tracked, and
        // email types change nothing here.
        switch (loginType) {
            case GOOGLE:
                dismissProgress();
                trackEvent("LoginCancel", "Google");
                break;
            case FACEBOOK:
                dismissProgress();
                break;
        }
    }

    @Override
    public void onDeeplinkReceived() {
        openDeeplinkIfPresent();
        finish();
    }
}
