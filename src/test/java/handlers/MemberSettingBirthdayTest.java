/*
 * Checks how BrivaNorSettingFragment handles a picked birthday, depending on the profile mode and
 * on whether the registration settings require BIRTHDAY. open() attaches the fragment and pushes a
 * view-model State built around one RequiredColumn, and pick() then feeds a date through
 * DialogCallbackAdapter. In Normal mode with the column required, a warning appears and the date
 * is written only after OK. When the column is not required, the date is written at once. In
 * Registration mode, a "Change birthday" confirmation comes first.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.nineyi.R;
import com.nineyi.brivanor.membersetting.BrivaNorSettingFragment;
import com.nineyi.brivanor.membersetting.BrivaNorSettingViewModel;
import com.nineyi.brivanor.membersetting.ProfileMember;
import com.nineyi.brivanor.membersetting.RegistrationSetting;
import com.nineyi.brivanor.membersetting.RequiredColumn;
import com.nineyi.brivanor.membersetting.RequiredProfile;
import com.nineyi.brivanor.membersetting.UserProfilePage;
import com.nineyi.event.BrivaNorSettingDatePicker;
import java.util.Collections;
import memberform.ProfileMode;
import androidx.camera.core.DialogCallbackAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberSettingBirthdayTest {
    private final AppDriver driver = new AppDriver();

    /**
     * Builds the state from the inside out: one BIRTHDAY column is wrapped in RequiredProfile,
     * RegistrationSetting, ProfileMember and UserProfilePage, then set on the view model together
     * with the mode. The fragment is attached with commitNow before the state is set, and settle()
     * lets the view catch up.
     */
    private BrivaNorSettingFragment open(ProfileMode mode, boolean birthdayRequired) throws Exception {
        driver.start(new android.content.Intent(driver.app, AppCompatActivity.class));
        AppCompatActivity activity = (AppCompatActivity) driver.activity();
        BrivaNorSettingFragment fragment = new BrivaNorSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RequiredProfile required = new RequiredProfile(Collections.singletonList(new RequiredColumn("BIRTHDAY", birthdayRequired)));
        fragment.getViewModel().setState(new BrivaNorSettingViewModel.State(mode,
            new UserProfilePage(new ProfileMember(new RegistrationSetting(required)))));
        driver.settle();
        return fragment;
    }

    /**
     * Sends a picked date straight to the fragment's callback, without opening a date picker
     * dialog.
     */
    private EditText pick(BrivaNorSettingFragment fragment) throws Exception {
        EditText birthday = fragment.requireView().findViewById(R.id.brivanor_setting_birthday);
        // The arguments 1990, 5, 17 appear as "1990/05/17" in the assertions, so the month is
        // written as given, padded to two digits.
        new DialogCallbackAdapter(fragment).onDatePicked(new BrivaNorSettingDatePicker(birthday, 1990, 5, 17, true));
        driver.settle();
        return birthday;
    }

    @Test
    public void anEmptyRequiredBirthdayWarnsFirstAndOkWritesIt() throws Exception {
        BrivaNorSettingFragment fragment = open(ProfileMode.Normal, true);
        EditText birthday = pick(fragment);
        // The field stays empty while the warning dialog is up.
        assertEquals("", birthday.getText().toString());
        assertTrue(driver.texts().toString(), driver.texts().contains("The birthday is required for registration."));
        driver.click("OK");
        assertEquals("1990/05/17", birthday.getText().toString());
    }

    @Test
    public void aBirthdayNotRequiredIsWrittenAtOnce() throws Exception {
        EditText birthday = pick(open(ProfileMode.Normal, false));
        assertEquals("1990/05/17", birthday.getText().toString());
    }

    @Test
    public void anotherModeAsksToConfirmTheChange() throws Exception {
        BrivaNorSettingFragment fragment = open(ProfileMode.Registration, true);
        EditText birthday = pick(fragment);
        // In Registration mode the dialog to expect is "Change birthday"; OK then writes the date
        // as in Normal mode.
        assertTrue(driver.texts().contains("Change birthday"));
        driver.click("OK");
        assertEquals("1990/05/17", birthday.getText().toString());
    }
}
