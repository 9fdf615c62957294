package com.fast.all.video.downloader.app.dialogs

import android.content.Context
import app.dialogs.MenuItemsKt
import app.ui.model.PopUpDialogItem
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter

// The main screen names MenuItemsKt's shared context, menu and item list from this package.
var appContext: Context? get() = MenuItemsKt.appContext; set(value) { MenuItemsKt.appContext = value }
var customPowerMenu: CustomPowerMenu<PopUpDialogItem, MenuBaseAdapter<PopUpDialogItem>> get() = MenuItemsKt.customPowerMenu; set(value) { MenuItemsKt.customPowerMenu = value }
fun buildMenuItems(): List<PopUpDialogItem> = MenuItemsKt.buildMenuItems()
