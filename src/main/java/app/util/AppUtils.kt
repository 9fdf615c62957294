/*
 * Collects static helpers, all @JvmStatic so Java can call them directly: tagged logging,
 * keyboard, network, clipboard and sharing utilities, fragment transactions, custom AlertDialogs,
 * a billing-record sync, and media parsing over ParsableByteArray and ExtractorInput. Each dialog
 * helper inflates a layout, shows the dialog only if the activity is not finishing, then attaches
 * listener objects from app.dialogs that receive the dialog. Parsing helpers move the buffer
 * position or the input's peek position, so callers continue from where they stop;
 * parseSeiMessages drives readLacingValue and parseCea608Data. The three purchase checks read one
 * SharedPreferences flag.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.android.billingclient.api.SkuDetails
import com.fast.all.video.downloader.app.R

import app.dialogs.ConfirmCallbackListener
import app.dialogs.DialogDismissListener
import app.dialogs.GetPremiumConfirmListener
import app.dialogs.GetPremiumDismissListener
import app.dialogs.GoToSettingsCrossListener
import app.dialogs.OpenAppSettingsListener
import app.dialogs.PermissionAllowListener
import app.dialogs.PermissionCrossListener
import app.dialogs.RateUsListener
import app.dialogs.RatingChangedListener
import app.dialogs.SocialMediaLoginDismissListener
import app.dialogs.SocialMediaLoginListener
import app.dialogs.ZoomInListener
import app.dialogs.ZoomOutListener
import com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper
import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao
import com.fast.all.video.downloader.app.util.billing.Subscription

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.VorbisUtil
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util

import java.io.EOFException
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.log10
import kotlin.math.pow

import me.zhanghai.android.materialratingbar.MaterialRatingBar

object AppUtils {

/**
 * Builds the log tag by putting a fixed "TransportRuntime." prefix before the caller's name, so
 * "Player" becomes "TransportRuntime.Player"; every log helper below routes through it, so all
 * their entries share that prefix.
 */
@JvmStatic
fun createTag(prepend: String): String {
    return "TransportRuntime.$prepend"
}

@JvmStatic
fun logInfo(prepend: String, message: String) {
    Log.i(createTag(prepend), message)
}

/**
 * Formats with String.format in the default locale with exactly one argument, so a format holding
 * more than one placeholder throws MissingFormatArgumentException at runtime.
 */
@JvmStatic
fun logDebug(prepend: String, format: String, param: Any?) {
    Log.d(createTag(prepend), String.format(format, param))
}

/**
 * Vararg variant of logDebug; the spread operator passes the args array straight through to
 * String.format.
 */
@JvmStatic
fun logDebugArgs(prepend: String, format: String, vararg args: Any?) {
    val value = String.format(format, *args)
    Log.d(createTag(prepend), value)
}

/**
 * When e is null, the message is logged without a stack trace.
 */
@JvmStatic
fun logError(prepend: String, message: String, e: Throwable?) {
    Log.e(createTag(prepend), message, e)
}

/**
 * Hides the soft keyboard for the window that v belongs to, found through v's application window
 * token; when the input method service is unavailable nothing happens.
 */
@JvmStatic
fun hideKeyboard(activity: Activity, v: View) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }
}

/**
 * Extension on the DAO that records a SKU's pricing. It converts the ISO 8601 free-trial period
 * into a day count and inserts a new Subscription row when none exists for the SKU. Otherwise it
 * calls update only if the stored trial days or price differ. It always returns the same
 * SkuDetails it received, so it can be chained over query results.
 */
@JvmStatic
fun AugmentedSkuDetailsDao.syncSkuDetails(skuDetails: SkuDetails): SkuDetails {
    val subscription = getSubscription(skuDetails.sku)
    // The pattern is anchored with ^ and has no MULTILINE flag, so the find loop matches at most
    // once. A string without a leading P, including an empty one, leaves the count at 0.
    val trialPeriodRegex = Pattern.compile("^P((\\d*)Y)?((\\d*)W)?((\\d*)D)?")
    var trialPeriodInDays = 0
    val trialPeriodRegexMatcher = trialPeriodRegex.matcher(skuDetails.freeTrialPeriod)
    // Years count as 365 days and weeks as 7, so "P1W3D" gives 7 + 3 = 10 and "P1Y" gives 365; the
    // pattern has no month part, so months add nothing.
    while (trialPeriodRegexMatcher.find()) {
        if (trialPeriodRegexMatcher.group(1) != null) {
            trialPeriodInDays += trialPeriodRegexMatcher.group(2).toInt() * 365
        }
        if (trialPeriodRegexMatcher.group(3) != null) {
            trialPeriodInDays += trialPeriodRegexMatcher.group(4).toInt() * 7
        }
        if (trialPeriodRegexMatcher.group(5) != null) {
            trialPeriodInDays += trialPeriodRegexMatcher.group(6).toInt()
        }
    }
    // Drops the first 12 characters of SkuDetails.toString() to keep only the JSON text that
    // follows its prefix.
    val originalJson = skuDetails.toString().substring(12)
    val newSubscription = Subscription(
        true,
        skuDetails.sku!!,
        skuDetails.type,
        skuDetails.price,
        skuDetails.title,
        skuDetails.description,
        originalJson,
        skuDetails.introductoryPrice,
        trialPeriodInDays.toString(),
        skuDetails.priceCurrencyCode
    )
    // No stored row yet, so the freshly built record is inserted with its first constructor
    // argument set to true.
    if (subscription == null) {
        insert(newSubscription)
    } else {
        // Both checks compare strings, so the stored trialDays must be in the same toString()
        // form, such as "10", for an unchanged SKU to skip the update.
        if (!(trialPeriodInDays.toString() == subscription.trialDays && skuDetails.price == subscription.price)) {
            update(skuDetails.sku!!, true)
        }
    }
    return skuDetails
}

/**
 * Reads the flag from the private "preferenceName" file; a key that was never written yields the
 * default false, so a fresh install counts as not purchased.
 */
@JvmStatic
fun isPurchased(context: Context): Boolean {
    val sharedPref: SharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
    return sharedPref.getBoolean("KEY_IS_PURCHASED", false)
}

/**
 * Uses the older NetworkInfo API and returns true only when an active network exists, reports
 * connected and has type TYPE_MOBILE; Wi-Fi and no network both give false.
 */
@JvmStatic
fun isMobileDataConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE
}

/**
 * On API 23 and above, a network counts only if the active network has Wi-Fi or cellular
 * transport. Any other transport, a missing active network or missing capabilities give false.
 * Below API 23 the method falls back to NetworkInfo.isConnected.
 */
@JvmStatic
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork =
            connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false
        return networkInfo.isConnected
    }
}

/**
 * Case-insensitive prefix test against the dailymotion_url string resource followed by "/", so a
 * URL equal to the bare base without a trailing slash does not match. The !! throws
 * NullPointerException when video.url is null.
 */
@JvmStatic
fun Context.isDailymotionVideo(video: BaseActivityHelper.AvailableVideo): Boolean =
    video.url?.startsWith(this.getString(R.string.dailymotion_url) + "/", true)!!

/**
 * Shares the file through a FileProvider content URI, so the receiving app needs no direct file
 * access. The authority string must match the provider declared for the app, and getUriForFile
 * throws IllegalArgumentException for files outside the provider's configured paths. Every
 * exception is caught and printed, so a failure shows nothing to the user.
 */
@JvmStatic
fun shareFile(activity: Activity, fileToShare: File) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val contentUri: Uri?
        val contentUriString = "com.fast.all.video.downloader.app.fileprovider"
        contentUri = FileProvider.getUriForFile(
            activity,
            contentUriString,
            fileToShare
        )
        shareIntent.type = "video/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader")
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // Grants the chosen app temporary read access to the URI; without this flag the receiver
        // cannot open the stream.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(shareIntent, "Share Video"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Converts using the display density and truncates toward zero, e.g. 10 dp at density 2.625 gives
 * 26.25 and returns 26.
 */
@JvmStatic
fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

/**
 * Each non-null side is taken in dp and converted with dpToPx, while a null side keeps its current
 * margin. Views whose layout params are not MarginLayoutParams are left untouched, and
 * requestLayout makes the new margins take effect.
 */
@JvmStatic
fun setMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) {
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (left != null) {
            params.leftMargin = dpToPx(left, view.context)
        }
        if (top != null) {
            params.topMargin = dpToPx(top, view.context)
        }
        if (right != null) {
            params.rightMargin = dpToPx(right, view.context)
        }
        if (bottom != null) {
            params.bottomMargin = dpToPx(bottom, view.context)
        }
        view.requestLayout()
    }
}

/**
 * Hides the fragment only if it is currently visible, but commits the transaction either way;
 * commit() after the activity has saved its state throws IllegalStateException.
 */
@JvmStatic
fun hideVisibleFragment(activity: AppCompatActivity, fragment: Fragment) {
    Log.e("Downloader_TAG", "showHideFragment: SHow hide fragment is called ->")
    val transaction = activity.supportFragmentManager.beginTransaction()
    if (fragment.isVisible)
        transaction.hide(fragment)

    transaction.commit()
}

/**
 * Adds the fragment to containerId under tag with bundle as its arguments, and records the
 * transaction on the back stack so Back removes it again.
 */
@JvmStatic
fun addFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int, bundle: Bundle, tag: String) {
    val manager: FragmentManager? = activity.supportFragmentManager
    // If manager were null the conditional would yield null and the !! would throw
    // NullPointerException.
    val transaction: FragmentTransaction = (if (manager == null) null else manager.beginTransaction())!!
    fragment.arguments = bundle
    transaction.add(containerId, fragment, tag)
    transaction.addToBackStack(null)
    transaction.commit()
}

/**
 * Confirm-delete dialog: the Delete button's ConfirmCallbackListener gets callback and the dialog,
 * and Cancel only dismisses. Touching outside does not cancel, but the Back key is not blocked
 * here.
 */
@JvmStatic
fun showDeleteDialog(
    activity: Activity, callback: (Boolean) -> Unit
) {

    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.file_delete_dialog, null)
    builder.setView(dialogView)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    val btnCancel: TextView
    val btnDelete: TextView
    // Showing a dialog for a finishing activity can fail with a bad window token, so display is
    // skipped in that case. The transparent ColorDrawable, inset 30 pixels on every side, lets the
    // layout's own background show with a margin around it.
    if (!activity.isFinishing) {
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                dialog.window?.attributes!!.let {
                    ColorDrawable(Color.TRANSPARENT)
                }, 30
            )
        )
        dialog.show()
    }
    // The buttons are looked up and wired even when the dialog was not shown, because findViewById
    // works on the inflated view regardless.
    btnCancel = dialogView.findViewById(R.id.tv_btnCancel)
    btnDelete = dialogView.findViewById(R.id.tv_btnDelete)



    btnCancel.setOnClickListener(DialogDismissListener(dialog))
    btnDelete.setOnClickListener(ConfirmCallbackListener(
        callback,
        dialog,
    ))

}

@JvmStatic
fun showToast(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}

/**
 * Builds a send intent with a fixed recipient and "<app name> Feedback" as the subject. setPackage
 * limits it to a single mail app package, so the chooser lists only that package's handlers.
 */
@JvmStatic
fun sendFeedbackEmail(activity: Activity) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@apps.example"))
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        activity.resources.getString(R.string.app_name) + " Feedback"
    )
    intent.type = "text/html"
    intent.setPackage("com.google.android.gm")
    activity.startActivity(Intent.createChooser(intent, "Send mail"))
}

/**
 * Uses the same dialog setup as showDeleteDialog; the "not now" and "get premium" buttons get
 * listeners that also receive the activity.
 */
@JvmStatic
fun showPremiumDialog(
    activity: Activity, callback: (Boolean) -> Unit
) {

    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.premium_dialog, null)
    builder.setView(dialogView)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    val btnCancel: TextView
    val btnDelete: TextView
    if (!activity.isFinishing) {
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                dialog.window?.attributes!!.let {
                    ColorDrawable(Color.TRANSPARENT)
                }, 30
            )
        )
        dialog.show()
    }
    btnCancel = dialogView.findViewById(R.id.btnnotnow)
    btnDelete = dialogView.findViewById(R.id.btnGetPremium)

    /*Animation*/
    val zoomin =
        AnimationUtils.loadAnimation(btnDelete.context, R.anim.zoomin)
    val zoomout =
        AnimationUtils.loadAnimation(btnDelete.context, R.anim.zoomout)
    // Starts the zoom-out animation on the premium button; each animation's listener is handed the
    // button and the opposite animation.
    btnDelete.startAnimation(zoomout)

    /*Set listeners*/
    zoomin.setAnimationListener(
        ZoomInListener(
            btnDelete, zoomout
        )
    )

    zoomout.setAnimationListener(
        ZoomOutListener(
            btnDelete, zoomin
        )
    )

    btnCancel.setOnClickListener(GetPremiumDismissListener(
        activity,
        dialog,
    ))

    btnDelete.setOnClickListener(GetPremiumConfirmListener(
        callback,
        activity,
        dialog,
    ))

}

/**
 * Two-control dialog: the cross icon and the settings button each get a listener holding the
 * activity and the dialog.
 */
@JvmStatic
fun showGoToSettingDialog(activity: Activity) {
    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.go_to_setting_dialog, null)
    builder.setView(dialogView)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    val btnCross: ImageView
    val btnSetting: TextView
    if (!activity.isFinishing) {
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                dialog.window?.attributes!!.let {
                    ColorDrawable(Color.TRANSPARENT)
                }, 30
            )
        )
        dialog.show()
    }
    btnCross = dialogView.findViewById(R.id.iv_crossbtn)
    btnSetting = dialogView.findViewById(R.id.btnGoTOSetting)


    btnCross.setOnClickListener(
        GoToSettingsCrossListener(
            activity, dialog
        )
    )


    btnSetting.setOnClickListener(
        OpenAppSettingsListener(
            activity, dialog
        )
    )

}

/**
 * Counts the bits needed to hold value by shifting right until it reaches zero, e.g. 5 (binary
 * 101) gives 3 and 8 gives 4. Zero and negative inputs return 0 because the loop requires value >
 * 0.
 */
@JvmStatic
fun bitLength(value: Int): Int {
    var value = value
    var bitLength = 0
    while (value > 0) {
        bitLength++
        value = value ushr 1
    }
    return bitLength
}

/**
 * Produces a CSS rgba() string with alpha scaled to 0..1 and three decimals, e.g. 0x80FF0000 gives
 * "rgba(255,0,0,0.502)" since 128/255 ≈ 0.502. formatInvariant keeps the decimal point from being
 * localized.
 */
@JvmStatic
fun colorToRgbString(color: Int): String {
    return Util.formatInvariant(
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )
}

/**
 * Permission prompt: callbackCross goes to the cross icon's listener and callbackAllow to the
 * allow button's listener, each along with the activity and the dialog.
 */
@JvmStatic
fun showPermissionDialog(
    activity: Activity,
    callbackAllow: (Boolean) -> Unit,
    callbackCross: (Boolean) -> Unit

) {

    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.permission_need_dilaog, null)
    builder.setView(dialogView)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    val btnCross: ImageView
    val btnAllow: TextView
    if (!activity.isFinishing) {
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                dialog.window?.attributes!!.let {
                    ColorDrawable(Color.TRANSPARENT)
                }, 30
            )
        )
        dialog.show()
    }
    btnCross = dialogView.findViewById(R.id.iv_crossbtn)
    btnAllow = dialogView.findViewById(R.id.tv_btnallowPermission)


    btnCross.setOnClickListener(PermissionCrossListener(
        callbackCross,
        activity,
        dialog,
    ))


    btnAllow.setOnClickListener(PermissionAllowListener(
        callbackAllow,
        activity,
        dialog,
    ))

}

/**
 * Fills in the icon and header from the arguments before wiring Cancel and Login; only the login
 * listener receives callback.
 */
@JvmStatic
fun showSocialMediaLoginDialog(
    activity: Activity,
    iconRes: Int,
    headertxt: String,
    callback: (Boolean) -> Unit
) {

    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.social_media_login_dialog, null)
    builder.setView(dialogView)
    val dialog: AlertDialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    val ivIcon: ImageView
    val tvHeader: TextView
    val btnCancel: TextView
    val btnLogin: TextView
    if (!activity.isFinishing) {
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                dialog.window?.attributes!!.let {
                    ColorDrawable(Color.TRANSPARENT)
                }, 30
            )
        )
        dialog.show()
    }
    ivIcon = dialogView.findViewById(R.id.iv_icon)
    tvHeader = dialogView.findViewById(R.id.tv_header)
    btnCancel = dialogView.findViewById(R.id.tv_btnCancel)
    btnLogin = dialogView.findViewById(R.id.tv_btnlogin)

    ivIcon.setImageResource(iconRes)
    tvHeader.text = headertxt

    btnCancel.setOnClickListener(SocialMediaLoginDismissListener(
        activity,
        dialog,
    ))

    btnLogin.setOnClickListener(SocialMediaLoginListener(
        activity,
        dialog,
        callback,
    ))

}

/**
 * Checks the 7-byte Vorbis common header: one type byte equal to expectedType, then the six bytes
 * of "vorbis". With failIfMissingHeader true every failure returns false; otherwise it throws
 * ParserException. On success the buffer sits just past the 7 bytes and the method returns true.
 */
@JvmStatic
fun checkVorbisHeader(expectedType: Int, headerData: ParsableByteArray, failIfMissingHeader: Boolean): Boolean {
    if (headerData.bytesLeft() < 7) {
        if (failIfMissingHeader) {
            return false
        }
        throw ParserException("too short header: ${headerData.bytesLeft()}")
    }
    val actualType: Int = headerData.readUnsignedByte()
    if (actualType != expectedType) {
        if (failIfMissingHeader) {
            return false
        }
        throw ParserException(
            "expected header type ${Integer.toHexString(expectedType)}"
        )
    }
    // The && chain short-circuits, so on a mismatch the buffer stops one byte after the first
    // differing character, not at the end of the header.
    val checkVal = headerData.readUnsignedByte() == 118 &&
            headerData.readUnsignedByte() == 111 &&
            headerData.readUnsignedByte() == 114 &&
            headerData.readUnsignedByte() == 98 &&
            headerData.readUnsignedByte() == 105 &&
            headerData.readUnsignedByte() == 115
    if (!checkVal) {
        if (failIfMissingHeader) {
            return false
        }
        throw ParserException("expected characters 'vorbis'")
    } else
        return checkVal


}

// Reads a Vorbis comment header: vendor string, comment list and optional framing bit.
@JvmStatic
fun readVorbisCommentHeader(headerData: ParsableByteArray, hasMetadataHeader: Boolean, hasFramingBit: Boolean): VorbisUtil.CommentHeader {
    // Passing false makes a bad common header throw instead of returning false. The vendor string
    // and every comment are each preceded by a 32-bit little-endian length.
    if (hasMetadataHeader) {
        checkVorbisHeader(3, headerData, false)
    }
    val vendor = headerData.readString(headerData.readLittleEndianUnsignedInt().toInt())
    // length starts at the vendor length plus 11. It grows by 4 for the count field and by 4 plus
    // the string length for each comment, then gains 1 at the end. The total is reported in the
    // CommentHeader.
    var length = vendor.length + 11
    val commentListLength = headerData.readLittleEndianUnsignedInt()
    // Every comment needs at least a 4-byte length prefix, so a count above bytesLeft / 4 cannot
    // fit and is rejected before the array is allocated; e.g. 10 bytes left allow at most 2.
    if (commentListLength > headerData.bytesLeft() / 4L) {
        throw ParserException("invalid comment count: $commentListLength")
    }
    val comments = arrayOfNulls<String>(commentListLength.toInt())
    length += 4
    for (i in 0 until commentListLength.toInt()) {
        val commentLength = headerData.readLittleEndianUnsignedInt().toInt()
        length += 4
        val comment = headerData.readString(commentLength)
        comments[i] = comment
        length += comment.length
    }
    // When a framing bit is expected, the low bit of the next byte must be 1.
    if (hasFramingBit && (headerData.readUnsignedByte() and 1) == 0) {
        throw ParserException("framing bit expected to be set")
    }
    length++
    return VorbisUtil.CommentHeader(vendor, comments.requireNoNulls(), length)
}

@JvmStatic
fun parseId3Metadata(input: ExtractorInput, isSampleMetadata: Boolean): Metadata? {
    // Peeks at consecutive ID3 tags from the current position without consuming them. Only the
    // first tag is decoded; later tags are skipped by size. Afterwards the peek position is reset
    // and then advanced past every tag found, while the read position stays put. Absent or empty
    // metadata returns null.
    val decoder = if (isSampleMetadata) null else Id3Decoder.NO_FRAMES_PREDICATE
    val id3Data = ParsableByteArray(10)
    var metadata: Metadata? = null
    var totalSize = 0
    do {
        try {
            input.peekFully(id3Data.data, 0, 10)
        } catch (e: EOFException) {
            // We've reached the end of the stream.
            break
        }
        id3Data.setPosition(0)
        // Check the ID3 file identifier.
        if (id3Data.readUnsignedInt24() != 4801587) {
            break
        }
        id3Data.skipBytes(3) // skip the version (2 bytes) and flags (1 byte)
        // The frame size is a synchsafe integer carrying 7 bits per byte, and adding the 10-byte
        // header gives the tag length; e.g. frames of 100 and 50 bytes give totalSize 110 + 60 =
        // 170.
        val id3FramesSize = id3Data.readSynchSafeInt()
        val id3TotalSize = 10 + id3FramesSize
        metadata =
            if (metadata == null) {
                val id3Bytes = ByteArray(id3TotalSize)
                // The already-peeked header is copied to the front of the buffer so the decoder
                // sees the complete tag.
                System.arraycopy(id3Data.data, 0, id3Bytes, 0, 10)
                input.peekFully(id3Bytes, 10, id3FramesSize)
                Id3Decoder(decoder).decode(id3Bytes, id3TotalSize)
            } else {
                input.advancePeekPosition(id3FramesSize)
                metadata
            }
        totalSize += id3TotalSize
    } while (true)
    input.resetPeekPosition()
    input.advancePeekPosition(totalSize)
    return if (metadata == null || metadata.length() == 0) null else metadata
}

@JvmStatic
fun readFullyOptional(
    stream: ExtractorInput,
    data: ByteArray,
    offset: Int,
    length: Int,
    allowEndOfInput: Boolean
): Boolean {
    // With allowEndOfInput true, reaching the end yields false, whether peekFully reports it or
    // throws EOFException; with it false the EOFException propagates.
    return try {
        stream.peekFully(data, offset, length, allowEndOfInput)
    } catch (e: EOFException) {
        if (allowEndOfInput) false else throw e
    }
}

@JvmStatic
fun readFully(stream: ExtractorInput, buffer: ByteArray, offset: Int, length: Int): Int {
    // Calls peek repeatedly until length bytes are gathered or peek reports -1, and returns how
    // many arrived; e.g. asking for 10 when peek supplies 6 and then -1 returns 6. Only the peek
    // position of the stream moves.
    var bytesRead = 0
    while (bytesRead < length) {
        val read: Int = stream.peek(buffer, offset + bytesRead, length - bytesRead)
        if (read == -1) {
            break
        }
        bytesRead += read
    }
    return bytesRead
}

@JvmStatic
fun readLacingValue(buffer: ParsableByteArray): Int {
    // Sums bytes for as long as each equals 255, so 255, 255, 10 gives 520 and a single 7 gives 7;
    // running out of bytes before a byte below 255 returns -1.
    var value = 0
    var lacingValue: Int
    do {
        if (buffer.bytesLeft() == 0) {
            return -1
        }
        lacingValue = buffer.readUnsignedByte()
        value += lacingValue
    } while (lacingValue == 255)
    return value
}

// Returns -9223372036854775807 (unset time) when no timestamp can be read.
@JvmStatic
fun parseTimestampUs(buffer: ParsableByteArray, offset: Int, packetId: Int): Long {
    buffer.setPosition(offset)
    if (buffer.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    // The 4-byte header must have bit 0x800000 clear, the bits in 0x1FFF00 (shifted down 8) equal
    // to packetId, and bit 0x20 set. The next byte must be at least 7 with at least 7 bytes left
    // after it. Any failed check returns the unset value.
    val value = buffer.readInt()
    return if (value and 0x800000 != 0
        || value and 0x1FFF00 shr 8 != packetId || value and 0x20 == 0
        || buffer.readUnsignedByte() < 7
        || buffer.bytesLeft() < 7
    ) {
        -9223372036854775807L
    } else {
        val pcrFlags = buffer.readUnsignedByte()
        if (pcrFlags and 0x10 != 16) {
            -9223372036854775807L
        } else {
            val pcrBytes = ByteArray(6)
            System.arraycopy(buffer.data, buffer.position, pcrBytes, 0, 6)
            buffer.position += 6
            // The six bytes hold a 33-bit value: the first four bytes fill bits 32..1 and the top
            // bit of the fifth byte becomes bit 0. E.g. bytes 00 00 00 01 80 give (1 shl 1) or 1 =
            // 3. The advance of 6 skips the rest.
            val pcr = (pcrBytes[0].toLong() and 0xFFL) shl 25 or
                    (pcrBytes[1].toLong() and 0xFFL shl 17) or
                    (pcrBytes[2].toLong() and 0xFFL shl 9) or
                    (pcrBytes[3].toLong() and 0xFFL shl 1) or
                    ((pcrBytes[4].toLong() and 0xFFL) shr 7)
            pcr
        }
    }
}

@JvmStatic
fun parseCues(cueBuffer: ParsableByteArray): FlacStreamMetadata.SeekTable {
    // Skips one leading byte, then reads a 24-bit byte count for the cue points; cuePointsLimit
    // marks where the block ends so the buffer can be moved there afterwards.
    cueBuffer.skipBytes(1)
    val cuePointsSize = cueBuffer.readUnsignedInt24()
    val cuePointsLimit = cueBuffer.position.toLong() + cuePointsSize
    // Each point takes 18 bytes.
    val initialPointCount: Int = cuePointsSize / 18
    // E.g. a size of 54 gives 3 points; a remainder under 18 bytes is passed over by the final
    // jump.
    var timesUs = LongArray(initialPointCount)
    var offsets = LongArray(initialPointCount)
    for (pointCount in 0 until initialPointCount) {
        // Each point is an 8-byte value stored in timesUs, an 8-byte offset, and 2 skipped bytes.
        val cuePointValue: Long = cueBuffer.readLong()
        if (cuePointValue == -1L) {
            // A value of -1 ends the list.
            timesUs = Arrays.copyOf(timesUs, pointCount)
            offsets = Arrays.copyOf(offsets, pointCount)
            break
        }
        timesUs[pointCount] = cuePointValue
        offsets[pointCount] = cueBuffer.readLong()
        cueBuffer.skipBytes(2)
    }
    // Jumps over whatever lies between the current position and cuePointsLimit, including unread
    // points after a -1 terminator.
    val junk: Int = (cuePointsLimit - cueBuffer.position).toInt()
    cueBuffer.skipBytes(junk)
    return FlacStreamMetadata.SeekTable(timesUs, offsets)
}

@JvmStatic
fun parseSeiMessages(
    timeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
    // Each SEI message starts with a payload type and a size, both encoded as lacing values. The
    // next position is fixed from the size before any payload bytes are read, so reads inside the
    // payload never shift it. A -1 size, or one larger than what remains, jumps to the limit and
    // ends the loop.
    while (seiBuffer.bytesLeft() > 1) {
        val payloadType = readLacingValue(seiBuffer)
        val payloadSize = readLacingValue(seiBuffer)
        var nextPayloadPosition: Int = seiBuffer.position + payloadSize
        if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            nextPayloadPosition = seiBuffer.limit()
        } else if (payloadType == 4 && payloadSize >= 8) {
            val countryCode = seiBuffer.readUnsignedByte()
            val providerCode: Int = seiBuffer.readUnsignedShort()
            val userIdentifier: Int = if (providerCode == 49) seiBuffer.readInt() else 0
            val userDataTypeCode: Int = seiBuffer.readUnsignedByte()
            if (providerCode == 47) {
                seiBuffer.skipBytes(1)
            }
            var messageIsSupportedCaptions = false
            // Captions are forwarded only for the exact country code, provider and type code
            // combination checked here; for provider 49 the user identifier must also match.
            if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                if (providerCode == 49) {
                    // User identifier 'GA94'
                    messageIsSupportedCaptions =
                        userIdentifier == 1195456820
                } else {
                    messageIsSupportedCaptions = true
                }
            }
            if (messageIsSupportedCaptions) {
                parseCea608Data(timeUs, seiBuffer, outputs)
            }
        }
        seiBuffer.setPosition(nextPayloadPosition)
    }
}

@JvmStatic
fun parseCea608Data(timeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
    val ccCount: Int = seiBuffer.readUnsignedByte()
    if (ccCount and 0x40 == 0) {
        // Flag 0x40 not set: no caption data.
        return
    }
    // The low 5 bits give the triplet count, e.g. 0x42 has flag 0x40 set and yields 2 triplets, so
    // 6 bytes; one byte after the count is skipped before the data.
    val ccCountRoundDown: Int = ccCount and 0x1F
    seiBuffer.skipBytes(1)
    // 3 bytes for each caption data triplet
    val sampleLength: Int = 3 * ccCountRoundDown
    val frameStartPosition: Int = seiBuffer.position
    for (output in outputs) {
        // Rewinds to the same start for every output, so each TrackOutput receives identical bytes
        // as one sample at timeUs.
        seiBuffer.setPosition(frameStartPosition)
        output.sampleData(seiBuffer, sampleLength)
        output.sampleMetadata(timeUs, 1, sampleLength, 0, null)
    }
}

@JvmStatic
fun interleave(plain: String, cipherText: String): String {
    val candidatePlainTextLength: Int = plain.length
    val candidateCipherTextLength: Int = cipherText.length
    // Alternates characters, starting with plain, which must be as long as cipherText or one
    // character longer; e.g. "ace" and "bd" give "abcde", and "ab" and "cd" give "acbd".
    if (candidatePlainTextLength - candidateCipherTextLength < 0 || candidatePlainTextLength - candidateCipherTextLength > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val outputLength: Int
    outputLength = candidatePlainTextLength + candidateCipherTextLength
    val builder = StringBuilder(outputLength)
    for (i in 0 until candidatePlainTextLength) {
        builder.append(plain[i])
        if (candidateCipherTextLength > i) {
            builder.append(cipherText[i])
        }
    }
    return builder.toString()
}

@JvmStatic
fun setUniqueSpan(spannable: Spannable, span: Any, start: Int, end: Int, flags: Int) {
    // getSpans returns spans of the same class that overlap the range, but only those with the
    // same start, end and flags are removed, so repeated calls do not stack duplicates.
    for (existingSpan in spannable.getSpans(start, end, span.javaClass)) {
        if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(
                existingSpan
            ) == end &&
            spannable.getSpanFlags(existingSpan) == flags
        ) {
            spannable.removeSpan(existingSpan)
        }
    }
    spannable.setSpan(span, start, end, flags)
}

@JvmStatic
fun toBytes(value: Long): ByteArray {
    // Writes the long into 8 bytes in the device's native byte order rather than ByteBuffer's
    // default big-endian.
    val buf = ByteBuffer.allocate(8)
    buf.order(ByteOrder.nativeOrder())
    buf.putLong(value)
    return buf.array()
}

@JvmStatic
fun buildOpusHeaders(headerBytes: ByteArray): List<ByteArray> {
    // Little-endian 16-bit value at bytes 10 and 11
    val low = headerBytes[10].toInt() and 0xff
    val high = headerBytes[11].toInt() and 0xff
    val sampleRate = high shl 8 or low
    val codecDelayNs: Long = sampleRate * 1000000000L / 48000L
    val seekPreRollNs: Long = 80000000L
    val headers = ArrayList<ByteArray>(3)
    headers.add(headerBytes)
    headers.add(toBytes(codecDelayNs))
    headers.add(toBytes(seekPreRollNs))
    return headers
}

@JvmStatic
fun buildPsshBox(uuid: UUID, keyIds: Array<UUID>?, data: ByteArray?): ByteArray {
    val dataSize: Int = if (data != null) data.size else 0
    // The box is written big-endian in this order: size, type, version and flags, the 16-byte
    // UUID, optional key IDs with their count, then data size and data. With no key IDs and 10
    // data bytes the length is 4+4+4+16+4+10 = 42. Each key ID adds 16 bytes, and the count adds 4
    // once.
    var psshBoxLength = Int.SIZE_BYTES /* size */ +
            Int.SIZE_BYTES /* type */ +
            Int.SIZE_BYTES /* version and flags */ +
            2 * Long.SIZE_BYTES /* UUID */ +
            Int.SIZE_BYTES /* DataSize */ + dataSize
    if (keyIds != null) {
        psshBoxLength += Int.SIZE_BYTES /* key ID count */ + keyIds.size * 2 * Long.SIZE_BYTES /* UUID */
    }
    val psshBox = ByteBuffer.allocate(psshBoxLength)
    psshBox.putInt(psshBoxLength) // size
    psshBox.putInt(1886614376) // type 'pssh'
    // A nonzero version-and-flags value is written only when key IDs are included.
    psshBox.putInt(if (keyIds != null) 16777216 else 0) // version and flags
    psshBox.putLong(uuid.mostSignificantBits) // UUID
    psshBox.putLong(uuid.leastSignificantBits)
    if (keyIds != null) {
        psshBox.putInt(keyIds.size)
        for (keyId in keyIds) {
            psshBox.putLong(keyId.mostSignificantBits)
            psshBox.putLong(keyId.leastSignificantBits)
        }
    }
    // With null or empty data, the 4 bytes reserved for DataSize are not written and stay zero,
    // because ByteBuffer.allocate zero-fills its array.
    if (data != null && data.size != 0) {
        psshBox.putInt(data.size) // DataSize.
        psshBox.put(data)
    }
    return psshBox.array()
}

/**
 * The !! throws NullPointerException when getExternalFilesDir returns null, as it does when shared
 * storage is unavailable.
 */
@JvmStatic
fun getExternalFilesDirNonNull(context: Context) = context.getExternalFilesDir(null)!!

@JvmStatic
fun getStringResource(context: Context, resId: Int): String = context.resources.getString(resId)

/**
 * The string template turns a null directory into the text "null" instead of throwing.
 */
@JvmStatic
fun getExternalFilesPath(context: Context) = "${context.getExternalFilesDir(null)}"

/**
 * The pattern yields year, month and day digits, a space, then hour.minute.second separated by
 * dots; Locale.US keeps ASCII digits whatever the device locale.
 */
@JvmStatic
fun getTimestampFileName(context: Context): String = SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.US).format(
    Date()
)

@JvmStatic
fun getDirectorySize(dir: File): Long {
    var size: Long = 0
    val files: Array<File?> = dir.listFiles()
    for (file in files) {
        if (file != null && file.isDirectory) {
            size += getDirectorySize(file)
        } else if (file != null && file.isFile) {
            size += file.length()
        }
    }
    return size
}

@JvmStatic
fun formatCacheSize(activity: Context): String {
    val bytes = getDirectorySize(activity.cacheDir) + 0L
    if (bytes <= 0) return "0 Bytes"
    val units = arrayOf("Bytes", "kB", "MB", "GB", "TB")
    // The unit comes from floor(log base 1024 of the size). E.g. 1,572,864 bytes gives 2, and
    // 1,572,864 / 1024^2 = 1.5 formats as "1.5 MB", with at most one decimal and grouping
    // separators. An empty cache returns "0 Bytes".
    val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        bytes / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

// CSS selector matching the class and all of its descendants.
@JvmStatic
fun classSelector(className: String): String {
    // E.g. "item" gives ".item,.item *".
    return ".$className,.$className *"
}

@JvmStatic
fun openWebsite(activity: Activity) {
    // Opens a fixed URL with ACTION_VIEW; any exception, such as no app able to handle the intent,
    // is caught and ignored.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://apps.example/")
        activity.startActivity(intent)
    } catch (e: java.lang.Exception) {

    }
}

@JvmStatic
fun showRateUsDialog(
    activity: Activity
) {


    // The whole setup is wrapped in try, so any failure is only printed. No Thanks just dismisses,
    // while the rating bar and Rate Us listeners receive the activity and the dialog.
    try {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.rate_us_dialog, null)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        val btnNoThanks: TextView
        val btnRateUs: TextView
        val materialRatingBar: MaterialRatingBar
        if (!activity.isFinishing) {
            dialog.window!!.setBackgroundDrawable(
                InsetDrawable(
                    dialog.window?.attributes!!.let {
                        ColorDrawable(Color.TRANSPARENT)
                    }, 30
                )
            )
            dialog.show()
        }

        btnNoThanks = dialogView.findViewById(R.id.tv_btnnothanks)
        btnRateUs = dialogView.findViewById(R.id.tv_btnrateUs)
        materialRatingBar = dialogView.findViewById(R.id.simpleRatingBar)
        materialRatingBar.setOnRatingBarChangeListener(RatingChangedListener(activity, dialog))


        /*Set listeners*/
        btnNoThanks.setOnClickListener(DialogDismissListener(dialog))
        btnRateUs.setOnClickListener(RateUsListener(activity, dialog))

    } catch (e: Exception) {

        e.printStackTrace()
    }
}

@JvmStatic
fun copyUrlToClipboard(activity: Activity, url: String?) {
    // A null or empty url shows a long "No Url Found" toast. Otherwise the url becomes the primary
    // clip labeled "Copied url", and a short toast confirms it.
    if (!url.isNullOrEmpty()) {
        val clipboard = activity.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied url", url))
        Toast.makeText(activity, "Url copied", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(activity, "No Url Found", Toast.LENGTH_LONG).show()
    }
}

/**
 * Both isAdPurchased and isAdFree delegate to isPurchased, so all three read the same preference
 * flag.
 */
@JvmStatic
fun isAdPurchased(context: Context): Boolean = isPurchased(context)

@JvmStatic
fun isAdFree(context: Context): Boolean = isPurchased(context)
}
