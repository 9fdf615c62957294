package com.fast.all.video.downloader.app.status.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fast.all.video.downloader.app.whatsApp.Model.FileModel;

import java.util.ArrayList;

/**
 * Holds the WhatsApp status files the status screen lists.
 */
public final class WhatsAppVideoViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<FileModel>> videos = new MutableLiveData<>();
}
