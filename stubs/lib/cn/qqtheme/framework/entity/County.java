// Stands in for AndroidPicker's County: a county or district.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
