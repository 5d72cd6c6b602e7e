// Stand-in for the HNMG aggregator host (outside code, not available here): the list of Applications a plug-in
// registers for the host to hook.
package com.mgkj.hn.sdk.application.hookapp;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    private final List<Application> applications = new ArrayList<>();

    public void add(Application application) {
        applications.add(application);
    }

    public List<Application> getApplications() {
        return applications;
    }
}
