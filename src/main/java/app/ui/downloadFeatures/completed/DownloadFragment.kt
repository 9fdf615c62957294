/*
 * Hosts a two-tab download screen: a pager whose page 0 is the in-progress list and page 1 the
 * completed list, under a header whose buttons change with the tab. onCreateView inflates the
 * binding and may load a native banner. onViewCreated then builds the adapter, links the progress
 * tab to the completed tab and to this fragment, attaches the tab titles and registers the click
 * and page listeners. Header clicks go through onClick: back pops the back stack, sort opens a
 * dialog that reloads the completed tab, and pause-all pauses or resumes every download depending
 * on whether the download service is running. The progress tab reports back through
 * onPauseStateChanged, and page changes swap the header buttons.
 */
package app.ui.downloadFeatures.completed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.application.MyApp
import app.databinding.FragmentDownloadFragmentsBinding
import app.dialogs.DialogDismissListener
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import app.dialogs.SortNameDescListener
import app.dialogs.SortDateAscListener
import app.dialogs.SortDateDescListener
import app.dialogs.SortNameAscListener
import app.dialogs.SortSizeAscListener
import app.dialogs.SortSizeDescListener
import app.remote.DownloaderViewModel
import app.ads.NativeBannerLoader
import app.browser.ui.AppFragment
import app.download.progress.VideoTabsAdapter
import com.fast.all.video.downloader.app.ui.downloadFeatures.downloadUtils.MyDownloadManagerServiceClass
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment
import app.trending.viewmodel.PlaybackViewModel
import com.fast.all.video.downloader.app.util.isNetworkAvailable
import com.fast.all.video.downloader.app.util.isPurchased
import com.fast.all.video.downloader.app.util.showToast
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DownloadFragment : AppFragment(), View.OnClickListener,
    ProgressFragment.ProgressCallback {

    /**
     * Set in onCreateView and used by every later callback. Reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDownloadFragmentsBinding

    /**
     * Built in onViewCreated. onClick and the page listener cast its pages by position, so they
     * rely on the order in which the pages are added there.
     */
    lateinit var tabsAdapter: VideoTabsAdapter //TabAdapter for creating tabs in List
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance and the same isError value.
     */
    val stateViewModel: DownloaderViewModel by sharedViewModel()
    /**
     * Scoped to this fragment and handed to the layout through data binding.
     */
    private val listViewModel: PlaybackViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start. When the fragment back stack is empty, the press is consumed and
        // nothing happens.
        val callback = (object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        })
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is at least started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    //for drawing xml/Layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_download_fragments,
            container, false
        )
        // Needs the activity to be attached: the !! on getMainActivity() throws if it returns
        // null.
        binding.setViewModel(listViewModel)
        // The banner loads only when all three checks pass: the network is up, the app is not
        // purchased, and the remote setting downloadScreenNative is exactly 1. Any other setting
        // value hides both the banner and its shimmer placeholder.
        if (getMainActivity()?.isNetworkAvailable()!!) {
            if (!getMainActivity()?.isPurchased()!!) {
                if (stateViewModel.getRemoteAdSettings().downloadScreenNative.value == 1) {
                    getMainActivity()?.let {
                        NativeBannerLoader.loadNativeBanner(
                            it,
                            R.layout.new_native_banner_layout,
                            binding.adFrameNativeNotification,
                            getString(R.string.download_screen_top_native_banner),
                            binding.shimmerlayout,
                            binding.nativeBannerAd
                        )
                    }
                } else {
                    binding.nativeBannerAd.visibility = View.GONE
                    binding.shimmerlayout.visibility = View.GONE
                }
            }
        }
        // Offline, both ad views are hidden. When online and purchased, nothing is hidden here;
        // onResume hides the ad views in that case.
        if (!getMainActivity()?.isNetworkAvailable()!!) {
            binding.nativeBannerAd.visibility = View.GONE
            binding.shimmerlayout.visibility = View.GONE
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        Log.e("CHECK_STATES_FRAG", "onResume: Download fragment onPause called")
        // Together with onResume, this keeps the shared isError flag true only while this fragment
        // is resumed.
        stateViewModel.isError.value = false
    }

    override fun onResume() {
        super.onResume()
        Log.e("CHECK_STATES_FRAG", "onResume: Download fragment onResume called")
        stateViewModel.isError.value = true
        // Runs on every resume, so a purchase made while the screen was in the background hides
        // the ad views when the user returns.
        if (getMainActivity()?.isPurchased()!!) {
            binding.nativeBannerAd.visibility = View.GONE
            binding.shimmerlayout.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("Downloader_TAG").d("all onviewcreated call")
        // A new adapter on each onViewCreated. The existing pages are found by tag below rather
        // than created again.
        tabsAdapter = VideoTabsAdapter(this)

        // After a re-creation the pager restores its own pages (tags "f0" and "f1") and asks the
        // adapter for none, so the list takes those pages and the header talks to what is shown.
        var progressTab = childFragmentManager.findFragmentByTag("f0") as? ProgressFragment ?: ProgressFragment()
        var completedTab = childFragmentManager.findFragmentByTag("f1") as? DownloadCompleteFragment ?: DownloadCompleteFragment()

        var progressTitle = getString(R.string.tab_progress)
        var completedTitle = getString(R.string.tab_downloadcomplete)

        // fragments and titles must be appended in the same order. TabLayoutMediator reads
        // titles[position] for the page at that position, and elsewhere position 0 is cast to
        // ProgressFragment and position 1 to DownloadCompleteFragment.
        tabsAdapter.fragments.add(progressTab)
        tabsAdapter.titles.add(progressTitle)
        tabsAdapter.fragments.add(completedTab)
        tabsAdapter.titles.add(completedTitle)
        // The progress tab hands finished downloads to the completed tab through this link, so
        // both tabs must be the same instances the adapter holds.
        progressTab.onAddDownloadedVideoToCompletedListener = completedTab
        // Lets the progress tab call onPauseStateChanged to relabel the pause-all button.
        progressTab.progressCallback = this

        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter.
        binding.viewPager.setAdapter(tabsAdapter)
        // A limit of 1 with only two pages keeps the page that is not shown alive, so its state is
        // kept while the user swipes.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.setCurrentItem(0) //set on the basis of tab
        // Right after setCurrentItem(0), this takes the first branch and shows the progress tab's
        // header: pause-all visible, delete hidden.
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.pauseAllLayout.visibility = View.VISIBLE
            binding.ivDeleteVideo.visibility = View.GONE
        } else {
            binding.pauseAllLayout.visibility = View.GONE
            binding.ivDeleteVideo.visibility = View.VISIBLE
        }

        // Reads titles by position, so a title missing for a page would throw
        // IndexOutOfBoundsException when the tabs are built.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabsAdapter.titles[position]
        }.attach() //tabs are ready to use


        // pageChangeListener is a property with an initializer, so it already exists when this
        // runs even though it is declared further down.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Delete has its own listener, built with this fragment. Back, pause-all and sort all go
        // to onClick below and are told apart by view id.
        binding.ivDeleteVideo.setOnClickListener(DeleteSelectedClickListener(this))
        binding.ivBack.setOnClickListener(this)
        binding.pauseAllLayout.setOnClickListener(this)
        binding.ivSortVideo.setOnClickListener(View.OnClickListener {
            onClick(it)
        })
    }

    @SuppressLint("InflateParams")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                if (activity?.supportFragmentManager!!.backStackEntryCount > 0) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }

            //method for sort dialog
            R.id.iv_sortVideo -> {
                var activity = getMainActivity()
                activity?.let {
                    // The Int argument is ignored. After any sort choice, the completed page
                    // reloads its saved videos and then updates its empty state, in that order.
                    val sortCompletedListener : (Int) -> Unit = {
                        val completeFragment = tabsAdapter.createFragment(1) as DownloadCompleteFragment
                        completeFragment.loadSavedVideos()
                        completeFragment.updateEmptyState()
                    }
                    val builder = AlertDialog.Builder(it)
                    val inflater = it.layoutInflater
                    val dialogView = inflater.inflate(R.layout.sorting_dialog, null)
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    // The dialog is shown only if the activity is not finishing. The icon and
                    // listener setup below still runs either way.
                    if (!it.isFinishing) {
                        dialog.window?.attributes?.gravity = Gravity.TOP
                        val back = ColorDrawable(Color.TRANSPARENT)
                        // A transparent background with a 30 px inset on each side leaves a margin
                        // around the dialog, which sits at the top of the window.
                        val inset = InsetDrawable(back, 30)
                        dialog.window?.setBackgroundDrawable(inset)
                        dialog.show()
                    }
                    val btnCross = dialogView.findViewById<ImageView>(R.id.btnCross)
                    val sortAscDate = dialogView.findViewById<ImageView>(R.id.cb_dateAscending)
                    val sortDesDate = dialogView.findViewById<ImageView>(R.id.cb_dateDesending)
                    val sortAscName = dialogView.findViewById<ImageView>(R.id.cb_nameAscending)
                    val sortDesName = dialogView.findViewById<ImageView>(R.id.cb_namedesending)
                    val sortAscSize = dialogView.findViewById<ImageView>(R.id.cb_sizeAsending)
                    val sortDesSize = dialogView.findViewById<ImageView>(R.id.cb_sizeDesecding)
                    val app = MyApp.instance
                    val context = app?.applicationContext
                    // The stored position chooses which of the six options is marked as selected.
                    // A missing key counts as 0.
                    val sortPos = PreferencesHelper.getInstance(context).sharedPreferences.getInt(
                        "KEY_SORT_POS",
                        0
                    )
                    // Mapping: 0 date ascending, 1 name ascending, 2 name descending, 3 size
                    // ascending, 4 size descending, 5 date descending. For example, a stored 3
                    // marks only size ascending. Any other value leaves the icons as the layout
                    // inflated them.
                    when (sortPos) {
                        0 -> {
                            sortAscName.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesName.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscDate.setImageResource(R.drawable.ic_selected_saved)
                            sortDesDate.setImageResource(R.drawable.ic_unselect_saved)
                        }
                        1 -> {
                            sortAscName.setImageResource(R.drawable.ic_selected_saved)
                            sortDesName.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscDate.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesDate.setImageResource(R.drawable.ic_unselect_saved)
                        }
                        2 -> {
                            sortAscName.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesName.setImageResource(R.drawable.ic_selected_saved)
                            sortAscSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscDate.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesDate.setImageResource(R.drawable.ic_unselect_saved)
                        }
                        3 -> {
                            sortAscName.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesName.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscSize.setImageResource(R.drawable.ic_selected_saved)
                            sortDesSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscDate.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesDate.setImageResource(R.drawable.ic_unselect_saved)
                        }
                        4 -> {
                            sortAscName.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesName.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesSize.setImageResource(R.drawable.ic_selected_saved)
                            sortAscDate.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesDate.setImageResource(R.drawable.ic_unselect_saved)
                        }
                        5 -> {
                            sortAscName.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesName.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesSize.setImageResource(R.drawable.ic_unselect_saved)
                            sortAscDate.setImageResource(R.drawable.ic_unselect_saved)
                            sortDesDate.setImageResource(R.drawable.ic_selected_saved)
                        }
                    }


                    btnCross.setOnClickListener(DialogDismissListener(dialog))
                    // Every sort listener gets all six icons, so it can redraw the selection
                    // itself, along with the activity, the completion callback and the dialog.
                    sortAscDate.setOnClickListener(SortDateAscListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it, sortCompletedListener,dialog))

                    sortDesDate.setOnClickListener(SortDateDescListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it, sortCompletedListener,dialog))
                    sortAscName.setOnClickListener(SortNameAscListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it,sortCompletedListener, dialog))
                    sortDesName.setOnClickListener(SortNameDescListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it,sortCompletedListener,dialog))
                    sortAscSize.setOnClickListener(SortSizeAscListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it,sortCompletedListener,dialog))
                    sortDesSize.setOnClickListener(SortSizeDescListener(sortAscName, sortDesName, sortAscSize, sortDesSize, sortAscDate, sortDesDate, it,sortCompletedListener,dialog))
                }
            }

            R.id.iv_pauseall_layout -> {
                // The cast relies on position 0 being the ProgressFragment added first in
                // onViewCreated.
                val progressTab = tabsAdapter.createFragment(0) as ProgressFragment
                // With an empty download list, the only result is the toast below.
                if (progressTab.downloads.size > 0) {
                    // Pause when the download service is running, otherwise resume
                    val context = progressTab.getApp()?.applicationContext!!
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    var isServiceRunning = false
                    // Scans every running service reported by ActivityManager and compares class
                    // names; the first match stops the scan. Example: if the download service is
                    // found, everything is paused; otherwise everything is resumed.
                    for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
                        if (MyDownloadManagerServiceClass::class.java.name == service.service.className) {
                            isServiceRunning = true
                            break
                        }
                    }
                    if (isServiceRunning) {
                        progressTab.pauseAllDownloads()
                    } else {
                        progressTab.resumeAllDownloads()
                    }
                } else {
                    progressTab.getMainActivity()?.showToast("No Paused video.")
                }
            }
        }
    }


    /**
     * Called by the progress tab through ProgressCallback. When true, the button reads "Start"
     * with the download icon; when false, it reads "Pause" with the pause icon.
     */
    override fun onPauseStateChanged(allDownloadsPaused: Boolean) {
        if (allDownloadsPaused) {
            binding.tvPausePlay.text = "Start"
            binding.ivRateUs.setImageResource(R.drawable.ic_download_all_videos)
        } else {
            binding.tvPausePlay.text = "Pause"
            binding.ivRateUs.setImageResource(R.drawable.ic_pause_all_videos)
        }
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Tab-specific header buttons, switched here whenever the pager settles on a page.
        override fun onPageSelected(position: Int) {
            if (position == FIRST_TAB) {
                binding.pauseAllLayout.visibility = View.VISIBLE
                binding.ivDeleteVideo.visibility = View.GONE

                // Leaving the completed tab clears its selection, turns off selection mode and
                // hides the selection views, so going back to it starts with nothing selected.
                val completedTab = tabsAdapter.createFragment(1) as DownloadCompleteFragment
                completedTab.deselectAll()
                completedTab.isSelectionMode = false
                completedTab.hideSelectionViews()

            } else {
                binding.pauseAllLayout.visibility = View.GONE
                binding.ivDeleteVideo.visibility = View.VISIBLE
                // the sort applies to the completed list, so its tab shows the sort icon
                binding.ivSortVideo.visibility = View.VISIBLE
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Only the completed tab (1) shows the sort icon, since the sort applies to the completed
     * list. Positions other than 0 and 1 leave visibility unchanged.
     */
    fun updateTabVisibility() {
        // Reads the pager's current position, so it must run after onCreateView has set the
        // binding.
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.ivDeleteVideo.visibility = View.GONE
                binding.ivSortVideo.visibility = View.GONE
                binding.pauseAllLayout.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivDeleteVideo.visibility = View.VISIBLE
                binding.ivSortVideo.visibility = View.VISIBLE
                binding.pauseAllLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Position of the progress page, the first one added to the adapter.
         */
        const val FIRST_TAB: Int = 0
    }

}
