/*
 * Serializable flag-and-type pair for a toolbar menu entry: a ComEnum.ToolbarMenu type plus
 * whether the entry is shown.
 */
package com.net.jiubao.merchants.base.bean;

import com.net.jiubao.merchants.base.enumstate.ComEnum;

import java.io.Serializable;

/**
 * 工具栏操作菜单ICON
 */
public class ToolbarMenuBean implements Serializable {
    private boolean showMenu = false;
    private ComEnum.ToolbarMenu type;

    /**
     * Setting showMenu to true overrides the field's false default, so each new instance starts
     * shown until setShowMenu(false) is called.
     */
    public ToolbarMenuBean(ComEnum.ToolbarMenu type) {
        showMenu = true;
        this.type = type;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public ComEnum.ToolbarMenu getType() {
        return type;
    }

    public void setType(ComEnum.ToolbarMenu type) {
        this.type = type;
    }
}
