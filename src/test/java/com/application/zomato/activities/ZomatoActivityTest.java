/*
 * Robolectric tests that drive the login screen through its page switching, sign-up, login,
 * password reset, guest skip, social sign-in, terms links and saved deep link, and check the
 * results in preferences, toasts, started intents and the activity's finishing state. Each test
 * gets its screen from launch(), which records the controller so tearDown can destroy it. field()
 * and submit() reach into the page containers. signUpAccount() registers an account through
 * SignInService and runs the looper before a screen is launched, so that account already exists
 * when the screen talks to the same service. Results that arrive asynchronously are only checked
 * after idle() has run the main looper.
 */
package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.network.TokenStore;
import com.zomato.commons.utils.CommonPreferences;
import com.zomato.loginkit.service.SignInService;
import com.zomato.loginkit.model.UserData;
import com.zomato.ui.android.helpers.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZomatoActivityTest {

    /**
     * The application both builds the launch intents and, through its shadow, reports the
     * activities the screen started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controller of every screen launched in the current test, in launch order, so
     * tearDown can destroy them all.
     */
    private final List<ActivityController<ZomatoActivity>> opened = new ArrayList<>();

    /** Screens are closed after each test, so none stays registered for the deep link broadcast. */
    @After
    public void tearDown() {
        for (ActivityController<ZomatoActivity> controller : opened) {
            controller.destroy();
        }
    }

    /**
     * The fromSplash extra picks where a finished login goes: with true the tests expect
     * HomeActivity to start, with false they expect the screen to finish with a result code;
     * setup() runs create, start and resume before the screen is returned.
     */
    private ZomatoActivity launch(boolean fromSplash) {
        Intent intent = new Intent(app, ZomatoActivity.class).putExtra("fromSplash", fromSplash)
                .putExtra("checkZomatoActivity", true).putExtra("trigger_identifier", "manually_select");
        ActivityController<ZomatoActivity> controller = Robolectric.buildActivity(ZomatoActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Advances the main looper by one second of simulated time, so posted and delayed work due
     * within that second runs before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each input container wraps its EditText as its first child; the cast fails if that child is
     * anything else.
     */
    private static EditText field(View page, int id) {
        return (EditText) ((ViewGroup) page.findViewById(id)).getChildAt(0);
    }

    /**
     * The button id comes from the library's resource class, because the page layouts reuse the
     * library's submit button.
     */
    private static View submit(View page) {
        return page.findViewById(com.library.zomato.ordering.R.id.submit_button);
    }

    /**
     * Both callbacks are empty: the account's only effect that matters is that a later sign-up
     * with the same email fails and a later login with its password succeeds.
     */
    private static void signUpAccount(String email, String name, String password) {
        new SignInService(RuntimeEnvironment.getApplication()).signUp(email, name, password, 1,
                new SignInService.Callback<UserData>() {
                    @Override
                    public void onSuccess(UserData result) {
                    }

                    @Override
                    public void onFailure(String message, String code) {
                    }
                });
        idle();
    }

    private Intent nextStarted() {
        // Each call removes and returns the oldest intent not yet read, or null when none was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pagesSwitchAndGoBack() {
        ZomatoActivity screen = launch(true);
        View login = screen.findViewById(R.id.main_login_container);
        View signUp = screen.findViewById(R.id.main_signup_container);
        // The click handlers take the clicked view, and the tests pass null for it.
        screen.openLoginPage(null);
        assertEquals(View.VISIBLE, login.getVisibility());
        // The login page hides the name field, and its email field also takes a username, as the
        // hint says.
        assertEquals(View.GONE, login.findViewById(R.id.login_username).getVisibility());
        assertEquals(screen.getString(com.library.zomato.ordering.R.string.email_or_username),
                field(login, R.id.login_email).getHint().toString());
        assertEquals("Log in", ((TextView) submit(login)).getText().toString());
        assertEquals("Log in with email", ((TextView) login.findViewById(R.id.page_header_text)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.container_terms_with_checkbox).getVisibility());
        // Back with a page open closes only that page; idle() lets the posted hiding step run
        // before visibility is checked.
        screen.onBackPressed();
        idle();
        assertEquals(View.GONE, login.getVisibility());

        screen.openSignUp(null);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        assertEquals("Full name", field(signUp, R.id.login_username).getHint().toString());
        assertEquals("Sign up", ((TextView) signUp.findViewById(R.id.page_header_text)).getText().toString());
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.container_terms_with_checkbox).getVisibility());
        assertEquals(View.GONE, signUp.findViewById(R.id.forgot_pass_text).getVisibility());
        screen.onBackPressed();
        idle();
        assertEquals(View.GONE, signUp.getVisibility());
        // With no page left open, back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signUpPageLogInLinkOpensTheLoginPage() {
        ZomatoActivity screen = launch(true);
        screen.openSignUp(null);
        TextView alreadyMember = screen.findViewById(R.id.main_signup_container).findViewById(R.id.already_member_text);
        assertEquals(View.VISIBLE, alreadyMember.getVisibility());
        assertEquals("Already a member? Log in", alreadyMember.getText().toString());
        Spanned text = (Spanned) alreadyMember.getText();
        // The span under the last character is the "Log in" part of the text, so the first span
        // found there is the link.
        ClickableSpan[] logIn = text.getSpans(text.length() - 1, text.length(), ClickableSpan.class);
        logIn[0].onClick(alreadyMember);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_login_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.main_signup_container).getVisibility());
        assertEquals("Log in with email", ((TextView) screen.findViewById(R.id.main_login_container)
                .findViewById(R.id.page_header_text)).getText().toString());
        screen.onBackPressed();
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.main_login_container).getVisibility());
        // Back from a login page reached through the link returns to the main screen instead of
        // finishing it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signUpSavesTheUserAndGoesHome() {
        ZomatoActivity screen = launch(true);
        screen.openSignUp(null);
        View page = screen.findViewById(R.id.main_signup_container);
        field(page, R.id.login_username).setText("Asha");
        field(page, R.id.login_email).setText("asha@example.com");
        field(page, R.id.login_password).setText("secret1");
        // All three fields filled is not enough; the button stays disabled until the terms
        // checkbox is ticked.
        assertFalse(submit(page).isEnabled());
        page.findViewById(R.id.container_checkbox).performClick();
        assertTrue(submit(page).isEnabled());
        submit(page).performClick();
        idle();

        // The fresh test environment holds no other account, and the first one created is expected
        // to get id 1.
        assertEquals(1, AppPreferences.getInt("uid", 0));
        assertEquals("asha@example.com", AppPreferences.getString("email", ""));
        assertEquals("Asha", AppPreferences.getString("username", ""));
        assertFalse(AppPreferences.getString("access_token", "").isEmpty());
        assertTrue(UiHelper.isChatEnabled());
        // Because the screen was launched from the splash, a finished sign-up starts HomeActivity
        // and carries the trigger identifier over to it.
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("manually_select", home.getStringExtra("trigger_identifier"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedSignUpLeavesTheLoginPageAsItWas() {
        // Registering the same email first makes the sign-up below fail as a duplicate.
        signUpAccount("asha@example.com", "Asha", "secret1");
        ZomatoActivity screen = launch(true);
        screen.openSignUp(null);
        View page = screen.findViewById(R.id.main_signup_container);
        field(page, R.id.login_username).setText("Asha B");
        field(page, R.id.login_email).setText("asha@example.com");
        field(page, R.id.login_password).setText("other");
        page.findViewById(R.id.container_terms_with_checkbox).performClick();
        submit(page).performClick();
        idle();
        assertEquals("An account with this email already exists", ShadowToast.getTextOfLatestToast());
        // After the failure the sign-up button is usable again, while the login page's button
        // stays disabled because its fields are empty.
        assertTrue(submit(page).isEnabled());
        assertFalse(submit(screen.findViewById(R.id.main_login_container)).isEnabled());
        assertEquals(0, AppPreferences.getInt("uid", 0));
    }

    @Test
    public void loginChecksThePasswordThenSignsIn() {
        signUpAccount("asha@example.com", "Asha", "secret1");
        ZomatoActivity screen = launch(false);
        screen.openLoginPage(null);
        View page = screen.findViewById(R.id.main_login_container);
        // The name given at sign-up is accepted in the email field here.
        field(page, R.id.login_email).setText("Asha");
        assertFalse(submit(page).isEnabled());
        field(page, R.id.login_password).setText("wrong");
        assertTrue(submit(page).isEnabled());
        submit(page).performClick();
        // The button is disabled while the request is pending, so a second tap cannot send it
        // twice.
        assertFalse(submit(page).isEnabled());
        idle();
        assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast());
        assertTrue(submit(page).isEnabled());

        field(page, R.id.login_password).setText("secret1");
        submit(page).performClick();
        idle();
        assertEquals(1, AppPreferences.getInt("uid", 0));
        // Launched without the splash flag, a successful login finishes with RESULT_OK instead of
        // starting the home screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTheResetLinkToKnownEmails() {
        signUpAccount("asha@example.com", "Asha", "secret1");
        ZomatoActivity screen = launch(true);
        screen.openLoginPage(null);
        screen.forgotPassword(null);
        View reset = screen.findViewById(com.library.zomato.ordering.R.id.reset_container);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.forgot_password_container).getVisibility());
        // An empty email leaves the reset button disabled, but calling resetPassword directly
        // still checks the field and shows the blank-email error.
        assertFalse(reset.isEnabled());
        screen.resetPassword(null);
        assertEquals(screen.getString(com.library.zomato.ordering.R.string.email_blank_error), ShadowToast.getTextOfLatestToast());

        field(screen.findViewById(R.id.forgot_password_container), R.id.forgot_password_email).setText("bo@example.com");
        assertTrue(reset.isEnabled());
        reset.performClick();
        // The progress container shows while the request is pending and is hidden again once the
        // answer arrives.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_container).getVisibility());
        idle();
        assertEquals("No account found for this email", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_container).getVisibility());

        field(screen.findViewById(R.id.forgot_password_container), R.id.forgot_password_email).setText("asha@example.com");
        reset.performClick();
        idle();
        TextView result = screen.findViewById(R.id.reset_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(result.getText().toString().endsWith("asha@example.com"));
        // A successful reset shows the result text ending with the address and hides the reset
        // button.
        assertEquals(View.GONE, reset.getVisibility());
    }

    @Test
    public void skipTakesAGuestTokenAndGoesHome() {
        ZomatoActivity screen = launch(true);
        screen.skipOrCancelLogin(null);
        idle();
        // The guest token the SDK holds must also be the one stored in TokenStore.
        String token = OrderSDK.getInstance().getGuestAccessToken();
        assertFalse(token.isEmpty());
        assertEquals(token, TokenStore.getGuestToken());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Launched without the splash flag, skip finishes with RESULT_CANCELED and starts nothing.
        screen = launch(false);
        screen.skipOrCancelLogin(null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void socialSignInWithoutItsServiceSaysSo() {
        ZomatoActivity screen = launch(true);
        // The test environment has no sign-in service for this provider, so the screen only shows
        // a toast and stays open.
        screen.googleAction(null);
        idle();
        assertEquals("Google sign-in isn't available on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void termsLinksOpenTheirPages() {
        ZomatoActivity screen = launch(true);
        TextView terms = screen.findViewById(R.id.text_main_terms_container);
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // The terms text holds three links; the first opens the privacy page in WebViewActivity
        // with its URL and title.
        assertEquals(3, spans.length);
        spans[0].onClick(terms);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/privacy_mobile.html"));
        assertEquals("Privacy Policy", page.getStringExtra("title"));
    }

    @Test
    public void savedDeepLinkIsOpenedOnceOnItsBroadcast() {
        ZomatoActivity screen = launch(true);
        // The link is saved before the broadcast, and the screen, already resumed, reads it when
        // the broadcast arrives.
        AppPreferences.putString("DEEPLINK_URL_KEY", "app://restaurant/42");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("deferred-deeplink-local-broadcast"));
        idle();
        Intent router = nextStarted();
        assertEquals(DeepLinkRouter.class.getName(), router.getComponent().getClassName());
        assertEquals("app://restaurant/42", router.getStringExtra("uri"));
        assertTrue(router.getBooleanExtra("isSourceInApp", false));
        // After starting the router the key is cleared in both preference stores, and the screen
        // finishes.
        assertEquals("", AppPreferences.getString("DEEPLINK_URL_KEY", ""));
        assertEquals("", CommonPreferences.getString("DEEPLINK_URL_KEY", ""));
        assertTrue(screen.isFinishing());
    }
}
