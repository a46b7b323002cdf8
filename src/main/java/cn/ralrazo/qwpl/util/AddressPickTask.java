package cn.ralrazo.qwpl.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.ralrazo.qwpl.R;

/**
 * Reads the provinces, cities and counties shipped in res/raw/areas.json and lets the user pick
 * one place in a LinkagePicker. The callback gets the picked place, or onAddressInitFailed when
 * the data cannot be read.
 */
public class AddressPickTask {
    private final Activity mActivity;
    private boolean mHideProvince;
    private boolean mHideCounty;
    private Callback mCallback;

    public AddressPickTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Lists only the cities and counties of the default province (setHideCounty then has no effect).
     */
    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    /**
     * Lists only provinces and cities; the callback then gets a null county.
     */
    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Shows the picker at the given province, city and county, each matched by the start of its
     * name (e.g. "贵州", "贵阳市").
     */
    public void execute(String... defaults) {
        final List<Province> provinces;
        try (Reader in = new InputStreamReader(mActivity.getResources().openRawResource(R.raw.areas), "UTF-8")) {
            provinces = new Gson().fromJson(in, new TypeToken<List<Province>>() {}.getType());
        } catch (Exception e) {
            Log.e(e.getMessage());
            mCallback.onAddressInitFailed();
            return;
        }
        if (provinces == null || provinces.isEmpty()) {
            mCallback.onAddressInitFailed();
            return;
        }
        final String[] d = Arrays.copyOf(defaults, 3);
        final Province fixed = mHideProvince ? find(provinces, d[0]) : null;

        LinkagePicker picker = new LinkagePicker(mActivity, new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return mHideProvince || mHideCounty;
            }

            @Override
            public List<String> provideFirstData() {
                return mHideProvince ? names(fixed.getCities()) : names(provinces);
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return mHideProvince ? names(fixed.getCities().get(firstIndex).getCounties())
                        : names(provinces.get(firstIndex).getCities());
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return names(provinces.get(firstIndex).getCities().get(secondIndex).getCounties());
            }
        });
        if (mHideProvince) {
            picker.setSelectedItem(d[1], d[2], null);
        } else {
            picker.setSelectedItem(d[0], d[1], d[2]);
        }
        picker.setOnLinkageListener(new LinkagePicker.OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                Province province = mHideProvince ? fixed : find(provinces, first);
                City city = find(province.getCities(), mHideProvince ? first : second);
                String county = mHideProvince ? second : third;
                mCallback.onAddressPicked(province, city, county == null ? null : find(city.getCounties(), county));
            }
        });
        picker.show();
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    /**
     * The area with exactly this name, else the first whose name starts with it (any, for null);
     * null if there is none.
     */
    private static <A extends Area> A find(List<A> areas, String name) {
        for (A area : areas) {
            if (area.getAreaName().equals(name)) return area;
        }
        for (A area : areas) {
            if (name == null || area.getAreaName().startsWith(name)) return area;
        }
        return null;
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
