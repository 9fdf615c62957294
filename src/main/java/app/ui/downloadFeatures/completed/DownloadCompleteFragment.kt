/*
 * Shows the user's completed downloads in a RecyclerView. loadSavedVideos reads the stored video
 * records, keeps only those whose file exists in the external files directory, sorts them by the
 * saved sort preference and hands them to SavedVideosAdapter. The adapter's three callbacks open
 * an action bottom sheet, toggle a video's selection, or open the player. deleteManyVideos removes
 * files one by one and reloads when done. UI work is posted through a Main-dispatcher scope whose
 * children are cancelled in onDestroyView. Views are found in onCreateView and the adapter is
 * built in onViewCreated, so both must run before any reload.
 */
package app.ui.downloadFeatures.completed

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.application.MyApp
import app.ui.dialog.SavedVideoBottomSheet
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.ui.player.VideoPlayerFragment
import app.browser.ui.AppFragment
import app.download.progress.SavedVideosAdapter
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.MyCompletedVideosClass
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass
import app.trending.viewmodel.PlaybackViewModel
import app.util.AppUtils
import app.remote.DownloaderViewModel
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * noVideoLayout and recyclerView are set in onCreateView; progressBar and completeVideoAdapter are
 * set in onViewCreated. Methods touching them before then throw for an uninitialised lateinit.
 */
class DownloadCompleteFragment : AppFragment(),
    ProgressFragment.ProgressCallback {
    lateinit var noVideoLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var completeVideoAdapter: SavedVideosAdapter
    lateinit var completedVideos: MyCompletedVideosClass
    /**
     * When true, a back press leaves selection mode instead of popping the back stack.
     */
    var isSelectionMode: Boolean = false
    private var selectedCount = 0
    @JvmField var deleteStartIndex: Int = 0
    /**
     * Replaced wholesale on each load or deselect, so an adapter given an earlier list does not
     * see later reassignments.
     */
    @JvmField var savedVideos: ArrayList<SavedVideoClass> = arrayListOf()
    private val downloadViewModel by sharedViewModel<PlaybackViewModel>()
    private var loadingDialog: Dialog? = null

    private val appSettingsViewModel by viewModel<DownloaderViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is always enabled, so every back
        // press reaches it while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSelectionMode) {
                        isSelectionMode = false
                        hideSelectionViews()
                        deselectAll()
                    } else {
                        // With an empty back stack the press is still consumed and nothing
                        // happens.
                        if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                }

            })
    }

    /**
     * Clears every item's selected flag and rebuilds savedVideos from the same objects. The
     * adapter is not notified here.
     */
    fun deselectAll() {

        try {
            val list = ArrayList<SavedVideoClass>()
            val iterator: Iterator<SavedVideoClass> = savedVideos.iterator()
            while (iterator.hasNext()) {
                val video: SavedVideoClass = iterator.next()
                video.selected = false
                list.add(video)
            }
            savedVideos = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            progressBar = view.findViewById(R.id.progressBar)
            completeVideoAdapter = SavedVideosAdapter(it, { video, index ->
                activity?.let { fragmentActivity ->
                    val fragmentManager = fragmentActivity.supportFragmentManager
                    val bottomSheet = SavedVideoBottomSheet()
                    bottomSheet.setStyle(
                        DialogFragment.STYLE_NO_FRAME,
                        R.style.CustomBottomSheetDialogTheme
                    )
                    bottomSheet.show(fragmentManager, bottomSheet.tag)
                    // show commits asynchronously, so these fields are set before the sheet builds
                    // its view.
                    bottomSheet.actionListener = CompleteVideoActionHandler(this@DownloadCompleteFragment)
                    bottomSheet.video = video
                    bottomSheet.position = index
                }
            }, { svc, index ->

                for (video in savedVideos) {
                    if (video.name == svc.name) {
                        video.selected = !svc.selected
                        break
                    }
                }
                updateEmptyState()
                updateSelectionCount()
            }, { video, index ->
                getMainActivity()?.let { mainActivity ->
                    val filePath = File(
                        AppUtils.getExternalFilesPath(mainActivity)
                            ?: return@SavedVideosAdapter, video.name
                    )
                    val bundle = Bundle().apply {
                        putString("videoFilePath", filePath.absolutePath)
                        putString("videoTitle", video.name)
                    }
                    getMainActivity()?.let { currentActivity ->
                        AppUtils.addFragment(
                            currentActivity, VideoPlayerFragment(), R.id.downloadFramelayout,
                            bundle, "Video_PlayerFragment"
                        )
                    }
                }
            })

            val cbAllSelect =
                this.view?.findViewById<ImageView>(R.id.cb_allselect_video)
            cbAllSelect?.setOnClickListener(SelectAllClickListener(this))
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = completeVideoAdapter
            // reloadVideos needs both recyclerView (from onCreateView) and the adapter built just
            // above.
            reloadVideos()
            downloadViewModel.isPaused.observe(
                viewLifecycleOwner, ReloadVideosObserver(this)
            )
        }
    }
    private val parentJob = Job()
    /**
     * Shared by every posted UI update; onDestroyView cancels its children but leaves the scope
     * usable for the next view.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + parentJob)

    // The view's pending updates stop with it; the scope stays usable for the next view.
    override fun onDestroyView() {
        parentJob.cancelChildren()
        super.onDestroyView()
    }

    // Deletes the files of the given videos one after another, then reloads the list
    suspend fun deleteManyVideos(list: ArrayList<Any?>, i: Int) {
        // Recursion with one call per index: for 3 items it deletes at i = 0, 1, 2, then i = 3
        // reaches the base case. Recursion depth grows with the list size.
        try {
            // Base case: reload the list, then hide the progress bar and leave selection mode on
            // the main thread.
            if (i == list.size) {
                loadSavedVideos()
                scope.launch(Dispatchers.Main) {

                    updateEmptyState()
                    progressBar.visibility = View.GONE

                    hideSelectionViews()
                }
                return
            }
            scope.launch(Dispatchers.Main) {
                progressBar.visibility = View.VISIBLE
            }
            val externalFilesPath = getMainActivity()?.let { AppUtils.getExternalFilesPath(it) }
            if (externalFilesPath != null) {
                // A non-SavedVideoClass element throws here; the catch then ends all remaining
                // deletions without reloading.
                val file = File(externalFilesPath, (list[i] as SavedVideoClass).name)
                // A missing file or a failed delete skips the record removal and the toast but
                // still moves on to the next index.
                if (file.exists() && file.delete()) {
                    scope.launch(Dispatchers.Main) {

                        // indexOfFirst gives -1 when no stored record has this name. The removal
                        // runs later on Main, while the recursion continues.
                        completedVideos.deleteVideo(mainActivity, completedVideos.videos.indexOfFirst { it.name == (list[i] as SavedVideoClass).name })
                        getMainActivity()?.let {
                            AppUtils.showToast(
                                it, "Delete Successfully"
                            )
                        }
                    }
                }
            }
            deleteManyVideos(list, i + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * A file-existence filter decides what is shown, so records whose files are gone drop out even
     * if they are still stored.
     */
    fun loadSavedVideos() {
        completedVideos = MyCompletedVideosClass.load(getApp()?.applicationContext)
        savedVideos = completedVideos.videos as ArrayList<SavedVideoClass>
        val savedVideoList = ArrayList<SavedVideoClass>()

        val externalFilesPath = getMainActivity()?.let { AppUtils.getExternalFilesPath(it) }

        // With no external files path, savedVideoList stays empty and the empty state is shown.
        if (externalFilesPath != null) {
            savedVideos.forEach { video ->
                Timber.tag("Downloader_TAG").d(video.name)
                if (File(externalFilesPath, video.name).exists()) {
                    savedVideoList.add(video)
                }
            }
        }

        // sort
        val sortMode = PreferencesHelper.getInstance(MyApp.instance?.applicationContext)
            .sharedPreferences.getInt("KEY_SORT_POS", 5)

        Log.e("Downloader_TAG", "loadSavedVideos: Sort Posi -> $sortMode")

        // Mode 5, also the default when nothing is stored, uses DateDescComparator; any other
        // value leaves the stored order.
        when (sortMode) {
            0 -> Collections.sort(savedVideoList, DateAscComparator(externalFilesPath))
            1 -> Collections.sort(savedVideoList, FileNameAscComparator(externalFilesPath))
            2 -> Collections.sort(savedVideoList, FileNameDescComparator(externalFilesPath))
            3 -> Collections.sort(savedVideoList, SizeAscComparator(externalFilesPath))
            4 -> Collections.sort(savedVideoList, SizeDescComparator(externalFilesPath))
            5 -> Collections.sort(savedVideoList, DateDescComparator(externalFilesPath))
        }

        savedVideos = savedVideoList
        // completedVideos is loaded again here, after filtering, from the application instance.
        completedVideos = MyCompletedVideosClass.load(MyApp.instance)
        scope.launch(Dispatchers.Main) {
            // Posted to Main so the adapter is updated on the UI thread even when this is called
            // from a background coroutine.
            completeVideoAdapter.setSavedVideos(savedVideos)
        }
    }

    /**
     * Recounts from the flags each time. For example, 2 of 5 selected shows "(2)" and the
     * unselected icon.
     */
    fun updateSelectionCount() {
        selectedCount = 0
        savedVideos.forEach { video ->
            if (video.selected) {
                selectedCount++
            }
        }
        // An empty list gives 0 == 0, so it shows the all-selected icon.
        if (selectedCount == savedVideos.size) {
            updateSelectAllIcon(true)
        } else {
            updateSelectAllIcon(false)
        }
        val tvSelectedCount = view?.findViewById<TextView>(R.id.tv_selectedCount)
        tvSelectedCount?.text = "($selectedCount)"
    }

    private fun updateSelectAllIcon(allSelected: Boolean) {
        if (allSelected) {
            // The !! throws if the fragment has no view or the layout lacks this icon.
            view?.findViewById<ImageView>(R.id.cb_allselect_video)!!.setImageResource(R.drawable.ic_selected_saved)
        } else {
            view?.findViewById<ImageView>(R.id.cb_allselect_video)!!
                .setImageResource(R.drawable.ic_unselect_saved)
        }
    }

    fun hideSelectionViews() {
        try {
            val selectAllLayout = view?.findViewById<RelativeLayout>(R.id.selectAll_Layout)
            selectAllLayout?.visibility = View.GONE
            // Looks up the parent DownloadFragment by tag in the activity's fragment manager so it
            // can refresh its tabs.
            val downloadFragment = getMainActivity()?.supportFragmentManager?.findFragmentByTag(
                "downloadFragment"
            )
            if (downloadFragment is DownloadFragment) {
                downloadFragment.updateTabVisibility()
            }
            completeVideoAdapter.selectionMode = false
            completeVideoAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs completedVideos, so loadSavedVideos must have run first.
     */
    override fun onVideoDownloaded(
        fileName: String, extension: String, videoSize: String, videoDate: String
    ) {
        completedVideos.addVideo(
            getMainActivity(),
            "$fileName.$extension",
            videoSize,
            videoDate
        )
        loadSavedVideos()
        if (savedVideos.size > 0) {
            noVideoLayout.visibility = View.GONE
        } else {
            noVideoLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_download, container, false)
        // The !! throws if no main activity is available when the view is created.
        this.loadingDialog = Dialog(getMainActivity()!!).also {
            it.setContentView(R.layout.ad_is_loading_dailog)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Each new view starts with an empty list until reloadVideos fills it.
        savedVideos = ArrayList()
        noVideoLayout = view.findViewById(R.id.no_download_video_layout)
        recyclerView = view.findViewById(R.id.rv_downloadComplete)
        return view
    }

    fun reloadVideos() {
        loadSavedVideos()
        updateEmptyState()
    }

    fun updateEmptyState() {
        // Without a main activity nothing is updated, not even the adapter.
        if (getMainActivity() != null) {
            if (savedVideos.size > 0) {
                noVideoLayout.visibility = View.GONE
            } else {
                noVideoLayout.visibility = View.VISIBLE
            }
            completeVideoAdapter.setSavedVideos(savedVideos)
        }
    }


    /**
     * Sorts by the lowercased last path segment of directory plus name, in the default locale. For
     * example, "apple.mp4" comes before "Clip.mp4".
     */
    internal class FileNameAscComparator(
        private val directory: String?
    ) : Comparator<SavedVideoClass> {
        override fun compare(svc1: SavedVideoClass?, svc2: SavedVideoClass?): Int {
            return File(directory, svc1?.name).name.lowercase(Locale.getDefault()).compareTo(
                File(directory, svc2?.name).name.lowercase(Locale.getDefault())
            )
        }
    }

    internal class FileNameDescComparator(
        private val directory: String?
    ) : Comparator<SavedVideoClass> {
        /**
         * Same key as FileNameAscComparator, with the arguments swapped to reverse the order.
         */
        override fun compare(svc1: SavedVideoClass?, svc2: SavedVideoClass?): Int {
            return File(directory, svc2?.name).name.lowercase(Locale.getDefault()).compareTo(
                File(directory, svc1?.name).name.lowercase(Locale.getDefault())
            )
        }
    }
}
