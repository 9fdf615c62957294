/*
 * Lists status videos from a fixed folder under external storage in a three-column staggered grid
 * and opens a tapped one in a full-screen player fragment. onViewCreated scans the folder, keeps
 * .mp4 and .gif entries, orders them with VideoSorter then reverses them, and pushes the list into
 * the view model's LiveData, which an observer tied to the view lifecycle receives. The view model
 * is resolved through Koin on the first read of the lazy field, using this fragment's own view
 * model store. Back presses pop the activity's fragment back stack when it holds entries.
 */
package app.status.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fast.all.video.downloader.app.R;
import app.browser.ui.AppFragment;
import app.status.adapter.VideoAdapter;
import com.fast.all.video.downloader.app.status.viewmodel.VideoSorter;
import com.fast.all.video.downloader.app.status.viewmodel.WhatsAppVideoViewModel;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import app.util.AppUtils;
import com.fast.all.video.downloader.app.whatsApp.Model.FileModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class WhatsAppVideoFragment extends AppFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Folder path relative to the external storage root; it stays null until onViewCreated assigns
     * it.
     */
    public String statusFolderPath;
    public StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Created with LazyThreadSafetyMode.NONE, so there is no locking; it is read only from
     * onViewCreated on the main thread, and the resolved view model is cached after the first
     * getValue.
     */
    public final Lazy viewModel;
    public VideoAdapter videoAdapter;

    public WhatsAppVideoFragment() {
        final WhatsAppVideoFragment fragment = this;
        // On first access, the lazy calls KoinViewModelProvider, which in turn calls
        // ViewModelStoreFactory to get the store owner before resolving the view model.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WhatsAppVideoFragment.KoinViewModelProvider(((Fragment) fragment), null, null, (Function0) (new ViewModelStoreFactory(fragment)), (Function0) null));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from creation and registered with this fragment as lifecycle owner, so the
        // dispatcher uses it only while the fragment is started and drops it when the fragment is
        // destroyed.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                FragmentActivity activity = WhatsAppVideoFragment.this.getActivity();
                FragmentManager fragmentManager;
                if (activity == null) {
                    fragmentManager = null;
                } else {
                    fragmentManager = activity.getSupportFragmentManager();
                }

                // Throws if the fragment is no longer attached when back is pressed, because there
                // is then no fragment manager.
                Intrinsics.checkNotNull(fragmentManager);
                // With an empty back stack nothing is popped, and because the callback is enabled
                // the activity's default back handling does not run either.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    FragmentActivity currentActivity = WhatsAppVideoFragment.this.getActivity();
                    if (currentActivity != null) {
                        FragmentManager currentManager = currentActivity.getSupportFragmentManager();
                        if (currentManager != null) {
                            currentManager.popBackStack();
                        }
                    }
                }

            }
        };
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(this, (OnBackPressedCallback) backPressedCallback);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_whats_app_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The full path is this string appended to the external storage root, for example
        // "/storage/emulated/0" becomes "/storage/emulated/0/WhatsApp/Media/.Statuses".
        statusFolderPath = "/WhatsApp/Media/.Statuses";
        WhatsAppVideoViewModel videoViewModel = (WhatsAppVideoViewModel) viewModel.getValue();
        String whatsAppLocation = statusFolderPath;
        Intrinsics.checkNotNull(whatsAppLocation);
        MutableLiveData<ArrayList<FileModel>> videos = videoViewModel.videos;

        // Collect the .mp4 and .gif status files, newest order decided by the sorter reversed
        File parentDir = new File(Environment.getExternalStorageDirectory().toString() + whatsAppLocation);
        Log.e("Downloader_TAG", "getVidList: Whatsapp parent directory -> " + parentDir);
        ArrayList<FileModel> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the loop is then
        // skipped and an empty list is posted.
        File[] files = parentDir.listFiles();
        Log.e("Downloader_TAG", "getVideosStatusList: file size is -> " + (files == null ? null : Integer.valueOf(files.length)));
        if (files != null) {
            for (File file : files) {
                // The suffix test is case sensitive, so "clip.MP4" is not listed while "clip.mp4"
                // is.
                if (!file.getName().endsWith(".mp4")) {
                    if (!file.getName().endsWith(".gif")) {
                        continue;
                    }
                }
                file.mkdir();
                // Each kept file, GIFs included, is wrapped with the FileModel.Video type.
                list.add(new FileModel(file, FileModel.Video));
            }
        }
        Collections.sort(list, VideoSorter.INSTANCE);
        Collections.reverse(list);
        // setValue must run on the main thread, which holds in onViewCreated; the observer added
        // further down still gets this list once it becomes active.
        videos.setValue(list);

        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        gridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        View rootView = getView();
        // getView returns the view built in onCreateView, so the null checks only guard a missing
        // view or id.
        RecyclerView recyclerView = rootView == null ? null : (RecyclerView) rootView.findViewById(R.id.rv_wa_status);
        if(recyclerView != null){
            recyclerView.setHasFixedSize(true);
        }

        View rootView2 = getView();
        RecyclerView recyclerView2 = rootView2 == null ? null : (RecyclerView) rootView2.findViewById(R.id.rv_wa_status);
        if(recyclerView2 != null){
            recyclerView2.setLayoutManager(gridLayoutManager);
        }



        // Opens the selected status video in the full screen player
        Function2<FileModel, Integer, Unit> clickHandler = new Function2<FileModel, Integer, Unit>() {

            @Override
            public Unit invoke(FileModel video, Integer position) {
                // The position argument is not used; only the file's absolute path and name are
                // passed on as arguments.
                Intrinsics.checkNotNullParameter(video, "video");
                Bundle arguments = new Bundle();
                arguments.putString("WA_VIDEO_FILEPATH", video.getFile().getAbsolutePath());
                arguments.putString("WA_VIDEO_TITLE", video.getFile().getName());
                FullVideoFragment fullVideoFragment = new FullVideoFragment();
                MainActivity mainActivity = WhatsAppVideoFragment.this.getMainActivity();
                if (mainActivity != null) {
                    // Adds the player into the downloadFramelayout container under the tag
                    // "WhatsappFullVideo"; when no main activity is available the tap does
                    // nothing.
                    AppUtils.addFragment(mainActivity, fullVideoFragment, R.id.downloadFramelayout, arguments, "WhatsappFullVideo");
                }

                return Unit.INSTANCE;
            }
        };
        // The adapter is created here, after the list was already posted, and is given the click
        // handler that opens the player.
        this.videoAdapter = new VideoAdapter(clickHandler);

        View rootView3 = getView();
        RecyclerView recyclerView3 = rootView3 == null ? null : (RecyclerView) rootView3.findViewById(R.id.rv_wa_status);
        if(recyclerView3 != null){
            recyclerView3.setAdapter(videoAdapter);
        }

        ((WhatsAppVideoViewModel) viewModel.getValue()).videos.observe(getViewLifecycleOwner(), new VideoListObserver(this));

        View rootView4 = getView();
        // The back arrow in the layout gets a BackClickListener bound to this fragment.
        ImageView videoBack = rootView4 != null ? (ImageView) rootView4.findViewById(R.id.videoBack) : null;

        if(videoBack !=null) {
                videoBack.setOnClickListener(
                        new BackClickListener(this));
        }
    }


    // Builds the view model owner from the fragment's view model store
    public static final class ViewModelStoreFactory extends Lambda implements Function0 {
        /**
         * The fragment whose view model store backs the resolved view model.
         */
        public final Fragment owner;

        public ViewModelStoreFactory(Fragment fragment) {
            super(0);
            owner = fragment;
        }

        @Override
        public final ViewModelOwner invoke() {
            Fragment storeOwner = owner;
            Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
            // The fragment is passed as both arguments, so its own store is the one used for the
            // view model.
            return new ViewModelOwner(storeOwner, storeOwner);

        }
    }

    // Resolves the view model for the fragment on first access of the lazy field
    public static final class KoinViewModelProvider extends Lambda implements Function0 {
        public final Fragment owner;
        public final Function0 storeFactory;
        /**
         * Only owner and storeFactory are kept; resolution passes null for the qualifier and
         * parameters and uses the fragment's Koin scope.
         */
        public KoinViewModelProvider(Fragment owner, Qualifier qualifier, Function0 scope, Function0 storeFactory, Function0 parameters) {
            super(0);
            this.owner = owner;
            this.storeFactory = storeFactory;
        }

        @Override
        public WhatsAppVideoViewModel invoke() {
            // The factory runs each time invoke is called; the enclosing Lazy limits that to one
            // call.
            ViewModelOwner storeOwner = (ViewModelOwner) storeFactory.invoke();
            return (WhatsAppVideoViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WhatsAppVideoViewModel.class), storeOwner.getStoreOwner().getViewModelStore(),
                    null, owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(owner), null);
        }
    }
}
