/*
 * Process-wide registry of module application objects listed in the Application.json asset. init
 * creates each listed class by reflection, keeps only IApplication instances, drops duplicates and
 * sorts the list. The forwarding methods then call each module in that order. init must run before
 * any forwarding method, because the list is null until then.
 */
package com.belmeria.core.base.application;

import android.app.Application;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeria.core.aspectj.timeconsume.TimeConsume;
import com.belmeria.core.bean.ApplicationBean;
import com.belmeria.core.utils.CommonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppDelegate {

    /*静态的內部类的单例*/
    private static final class InstanceHolder {
        private static final AppDelegate INSTANCE = new AppDelegate();
    }

    private List<IApplication> mApplicationList;

    @TimeConsume
    public void init(Application application) {
        if (mApplicationList == null) {
            mApplicationList = new ArrayList<>();
        }
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = application.getAssets().open("Application.json");
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuffer buffer = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
            String json = buffer.toString();
            // The TypeToken keeps the generic element type, so Gson builds ApplicationBean objects
            // rather than maps.
            Type listType = new TypeToken<ArrayList<ApplicationBean>>() {
            }.getType();
            List<ApplicationBean> buttonDatas = new Gson().fromJson(json, listType);
            for (ApplicationBean button : buttonDatas) {
                // Each path needs a public no-argument constructor. A class that is missing or
                // cannot be created throws and ends loading at that entry, leaving the earlier
                // entries in the list but unsorted.
                Object instance = Class.forName(button.getPath()).newInstance();

                // contains relies on the new instance's equals. For SimpleIApplication subclasses
                // that compares class names, so a path listed twice is added once.
                if (instance != null && instance instanceof IApplication && !mApplicationList.contains(instance)) {
                    mApplicationList.add((IApplication) instance);
                }
            }
            // Uses IApplication's compareTo. With SimpleIApplication this puts higher getPriority
            // values first, for example 1000 before 500.
            Collections.sort(mApplicationList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeIo(inputStream);
            CommonUtils.closeIo(bufferedReader);
        }
    }

    private AppDelegate() {
    }

    public static AppDelegate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void onCreate(Application application) {
        for (IApplication iApplication : mApplicationList) {
            iApplication.onCreate(application);
        }
    }

    public void onLowMemory() {
        for (IApplication iApplication : mApplicationList) {
            iApplication.onLowMemory();
        }
    }

    public void onTrimMemory(int level) {

    }

    public void onTerminate() {
        for (IApplication iApplication : mApplicationList) {
            iApplication.onTerminate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IApplication iApplication : mApplicationList) {
            iApplication.onConfigurationChanged(newConfig);
        }
    }

}
