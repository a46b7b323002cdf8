// Stands in for AndroidPicker's Area: a named place (province, city or county).
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
