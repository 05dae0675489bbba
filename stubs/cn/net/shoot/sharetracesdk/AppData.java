// Stand-in for cn.net.shoot.sharetracesdk.AppData (ShareTrace SDK, not served here): the parameters of a trace.
package cn.net.shoot.sharetracesdk;

public class AppData {

    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }
}
