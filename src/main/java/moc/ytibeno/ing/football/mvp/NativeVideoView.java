/*
 * Callbacks a video-advert screen implements: one for load errors, one for an ad record, and one
 * each for the token, content and task list it loads.
 */
package moc.ytibeno.ing.football.mvp;

import java.util.List;

import moc.ytibeno.ing.football.bean.ADRecordInfo;
import moc.ytibeno.ing.football.bean.iBianxianContent;
import moc.ytibeno.ing.football.bean.iBianxianInfo;
import moc.ytibeno.ing.football.bean.iBianxianTaskInfo;

public interface NativeVideoView {
    void onLoadError(int code, String errorMsg);

    void onLoadSuccess(ADRecordInfo adRecordInfo);

    void onLoadTokenSuccess(iBianxianInfo iBianxianInfo);

    void onLoadContentSuccess(iBianxianContent iBianxianContent);

    void onLoadTaskListSuccess(List<iBianxianTaskInfo> iBianxianTaskInfoList);
}
