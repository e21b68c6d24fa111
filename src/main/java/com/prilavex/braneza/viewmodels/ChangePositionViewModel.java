package com.prilavex.braneza.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.clock.draw.ChangePositionTask;

import repository.CommonRepository;

import coroutines.CoroutineDispatchers;

import scope.ViewModelScopes;

import intrinsics.IntrinsicChecksKt;

/**
 * Holds the current second of the clock, which a background task posts once a second from the
 * moment the model is built.
 */
public final class ChangePositionViewModel extends AndroidViewModel {

    public final CommonRepository commonRepository;
    public final MutableLiveData mutableSecond;
    public final MutableLiveData second;

    /**
     * The task is launched here in the constructor, so loading begins before any observer
     * attaches.
     */
    public ChangePositionViewModel(Application app, CommonRepository commonRepository) {
        super(app);
        IntrinsicChecksKt.checkNotNullParameter(commonRepository, "commonRepository");
        this.commonRepository = commonRepository;
        // One LiveData object serves as both fields, so a value posted through mutableSecond is
        // what observers of second see.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableSecond = mutableLiveData;
        this.second = mutableLiveData;
        IntrinsicChecksKt.launch(ViewModelScopes.getViewModelScope(this), CoroutineDispatchers.defaultDispatcher, new ChangePositionTask(this), 2);
    }

}
