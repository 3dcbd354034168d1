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
        NotifyProfileReturnCode ret = (NotifyProfileReturnCode) notifyProfileRetCodeObj;
        Flowable<ReturnCode> ret2;
        int from = fromIndex;
        // A fromIndex of zero or below turns every profile on and saves them all.
        if (from <= 0) {
            for (NotifyProfile profile : ret.Data.APPPushProfileList) {
                profile.switchValue = true;
            }
            ret2 = NineYiApiClient.updatePushProfiles(ret);
        } else {
            int to = toIndex;
            // Otherwise only the from..to range is set through MainActivity.
            if (from < to) {
                List<NotifyProfile> profileList = ret.Data.APPPushProfileList;
                MainActivity.setPushProfileSwitches(profileList, from, to);
                ret2 = NineYiApiClient.updatePushProfiles(ret);
            } else {
                // An empty or reversed range sends nothing, and the result completes without
                // emitting an item.
                ret2 = Flowable.empty();
            }
        }
        return ret2;
    }
}
