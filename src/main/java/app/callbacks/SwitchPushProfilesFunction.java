/*
 * RxJava function that turns a fetched push-profile list into an update request, chosen by the
 * index pair given at construction.
 */
package app.callbacks;

import com.nineyi.MainActivity;
import com.nineyi.data.model.apiresponse.ReturnCode;
import com.nineyi.data.model.notify.NotifyProfile;
import com.nineyi.data.model.notify.NotifyProfileReturnCode;
import com.nineyi.retrofit.NineYiApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

public final class SwitchPushProfilesFunction implements Function {
    public final MainActivity activity;
    public final int fromIndex;
    public final int toIndex;

    public SwitchPushProfilesFunction(MainActivity activity, int fromIndex, int toIndex) {
        this.activity = activity;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public Object apply(Object notifyProfileRetCodeObj) {
        NotifyProfileReturnCode returnCode = (NotifyProfileReturnCode) notifyProfileRetCodeObj;
        Flowable<ReturnCode> request;
        int from = fromIndex;
        // An index of 0 or below turns every app push profile on and uploads the whole list, so
        // (0, 0) enables them all.
        if (from <= 0) {
            for (NotifyProfile profile : returnCode.Data.APPPushProfileList) {
                profile.switchValue = true;
            }
            request = NineYiApiClient.updatePushProfiles(returnCode);
        } else {
            int to = toIndex;
            // A range where from is below to, such as (2, 5), has MainActivity set those switches
            // before the upload. An empty or reversed range, such as (3, 3), sends nothing and
            // yields an empty Flowable that completes at once.
            if (from < to) {
                List<NotifyProfile> profileList = returnCode.Data.APPPushProfileList;
                MainActivity.setPushProfileSwitches(profileList, from, to);
                request = NineYiApiClient.updatePushProfiles(returnCode);
            } else {
                request = Flowable.empty();
            }
        }
        return request;
    }
}
