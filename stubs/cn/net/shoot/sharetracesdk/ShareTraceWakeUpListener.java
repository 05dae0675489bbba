// Stand-in for cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener (ShareTrace SDK, not served here).
package cn.net.shoot.sharetracesdk;

public interface ShareTraceWakeUpListener {

    void onWakeUpFinish(AppData data);
}
