/*
 * Base activity that applies the saved theme and locale before resources load and hands subclasses
 * shared view models. attachBaseContext builds a configuration with the stored night mode, wraps
 * that context with the stored locale, and only then initializes translated string constants from
 * the resulting context. Subclasses also get a toolbar helper whose up button goes back, cleanup
 * of two temporary file directories, and getters that build each view model through its factory
 * and a repository singleton, scoped to a given ViewModelStoreOwner.
 */
package com.fenriria.nepalpolice.framework;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fenriria.nepalpolice.application.MainApplication;
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVM;
import com.fenriria.nepalpolice.features.police.patrolling.viewmodel.PatrollingVMFactory;
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM;
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVMFactory;
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileVMFactory;
import com.fenriria.nepalpolice.features.sharedviewmodel.PmisProfileViewModel;
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM;
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVMFactory;
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVM;
import com.fenriria.nepalpolice.features.sharedviewmodel.PublicUserVMFactory;
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM;
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory;
import com.fenriria.nepalpolice.repositories.CommonRepository;
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository;
import com.fenriria.nepalpolice.repositories.PatrollingRepository;
import com.fenriria.nepalpolice.repositories.PmisProfileRepository;
import com.fenriria.nepalpolice.repositories.UserRepository;
import com.fenriria.nepalpolice.retrofit.NetworkModule;
import com.fenriria.nepalpolice.retrofit.PoliceAPIService;
import com.fenriria.nepalpolice.sharedpreferences.LocaleManager;
import com.fenriria.nepalpolice.sharedpreferences.ThemeManager;
import com.fenriria.nepalpolice.utils.Logger;
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants;
import com.fenriria.nepalpolice.utils.media.FileUtils;

import java.io.File;

public class BaseActivity extends AppCompatActivity {
    /**
     * Runs before onCreate, so the theme and locale must be applied to newBase here. The order
     * matters: the theme configuration comes first, the locale wrapper is layered on top of it,
     * and TranslatableStringConstants is initialized after super so it reads strings in the chosen
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context baseContext = newBase.createConfigurationContext(applyTheme(newBase));
        Logger.Companion.log("BaseActivity -> attachBaseContext() called");
        Context updatedContext = LocaleManager.INSTANCE.getUpdatedResourcesContext(baseContext);
        super.attachBaseContext(updatedContext);
        TranslatableStringConstants.INSTANCE.init(updatedContext);
    }

    /**
     * Works on a copy of the current configuration. Light and dark map to the matching night flag,
     * and any other stored value leaves uiMode undefined. The assignment replaces the whole uiMode
     * field, type bits included, with only the night value. The delegate's local night mode is set
     * to the same stored value so AppCompat applies a matching theme.
     */
    private Configuration applyTheme(Context context) {
        final Resources resources = context.getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        int selectedTheme = ThemeManager.INSTANCE.getSelectedTheme(context);
        int uiMode = Configuration.UI_MODE_NIGHT_UNDEFINED;
        if (selectedTheme == AppCompatDelegate.MODE_NIGHT_NO) {
            uiMode = Configuration.UI_MODE_NIGHT_NO;
            Logger.Companion.log("UI Mode -> Light");
        } else if (selectedTheme == AppCompatDelegate.MODE_NIGHT_YES) {
            uiMode = Configuration.UI_MODE_NIGHT_YES;
            Logger.Companion.log("UI Mode -> Dark");
        } else {
            Logger.Companion.log("UI Mode -> Undefined");
        }

        configuration.uiMode = uiMode;
        getDelegate().setLocalNightMode(selectedTheme);

        return configuration;
    }

    /**
     * Stops after setSupportActionBar if no action bar results. The navigation click calls
     * onBackPressed, so the up arrow acts like back.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Clears both temporary directories given by FileUtils. A failed deletion is only logged, not
     * retried or reported to the caller.
     */
    public void deleteAllFilesInInternalCacheDir() {
        Logger.Companion.log("Proceeding to delete temporary attachment files in Internal Cache Dir");
        File tempAttachmentsDir = FileUtils.Companion.getTempAttachmentsFilesDir(this);
        deleteFilesInDir(tempAttachmentsDir);
        Logger.Companion.log("Proceeding to delete temporary compressed image files in Internal Cache Dir");
        File tempCompressedFilesDir = FileUtils.Companion.getTempCompressedFilesDir(this);
        deleteFilesInDir(tempCompressedFilesDir);
    }

    /**
     * listFiles returns null when the path is not a readable directory, so a missing directory is
     * skipped. Subdirectories are not recursed into; File.delete returns false for a non-empty
     * one, and that result is only logged.
     */
    private void deleteFilesInDir(File fileDir) {
        File[] files = fileDir.listFiles();

        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file != null) {
                Logger.Companion.log("Deleting file -> " + file.getName());
                boolean isDeleted = file.delete();
                Logger.Companion.log("Is Deleted -> " + isDeleted);
            }
        }
    }


    /**
     * Each getter creates a new factory per call, but ViewModelProvider returns the instance
     * already stored in the owner if there is one, so the factory only builds it the first time
     * for that owner. Passing the activity or a fragment decides how widely the view model is
     * shared.
     */
    public SessionVM getSessionViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, new SessionVMFactory(getApplication())).get(SessionVM.class);
    }

    public CommonVM getCommonViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, new CommonVMFactory(getApplication(), CommonRepository.Companion.getInstance(getApplication()))).get(CommonVM.class);
    }

    public PoliceUserVM getPoliceUserViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, new PoliceUserVMFactory(getApplication(), NepalPoliceRepository.Companion.getInstance(getApplication()))).get(PoliceUserVM.class);
    }

    public PatrollingVM getPatrollingViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, new PatrollingVMFactory(getApplication(), PatrollingRepository.Companion.getInstance(getApplication()))).get(PatrollingVM.class);
    }

    public PublicUserVM getPublicUserViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner, new PublicUserVMFactory(getApplication(), UserRepository.Companion.getInstance(getApplication()))).get(PublicUserVM.class);
    }

    /**
     * Unlike the other getters, this one is always scoped to the activity itself. It builds the
     * API service from NetworkModule and passes the MainApplication instance, not getApplication,
     * to the repository and the factory.
     */
    public PmisProfileViewModel getPmisProfileViewModel() {
        Application application = getApplication();
        MainApplication mainApplication = MainApplication.Companion.getInstance();
        PoliceAPIService policeAPIService = NetworkModule.Companion.getInstance().providePoliceApiService(application);
        PmisProfileRepository pmisProfileRepository = PmisProfileRepository.Companion.getInstance(mainApplication, policeAPIService);
        PmisProfileVMFactory pmisProfileVMFactory = new PmisProfileVMFactory(mainApplication, pmisProfileRepository);
        return new ViewModelProvider(this, pmisProfileVMFactory).get(PmisProfileViewModel.class);
    }
}
