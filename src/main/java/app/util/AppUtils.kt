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

import androidx.core.content.FileProvider

import com.android.billingclient.api.SkuDetails
import com.fast.all.video.downloader.app.R

import d.m.b.c0
import d.m.b.m_2

import app.dialogs.ConfirmCallbackListener
import app.dialogs.DialogDismissListener2
import app.dialogs.DialogDismissListener4
import app.dialogs.GetPremiumConfirmListener
import app.dialogs.GetPremiumDismissListener
import app.dialogs.GoToSettingsClickListener
import app.dialogs.OpenAppSettingsListener
import app.dialogs.PermissionAllowListener
import app.dialogs.PermissionCrossListener
import app.dialogs.RateUsListener
import app.dialogs.RatingChangedListener
import app.dialogs.SocialMediaLoginDismissListener
import app.dialogs.SocialMediaLoginListener
import app.dialogs.ZoomInListener
import app.dialogs.ZoomOutListener
import app.dialogs.helper.BaseActivityHelper
import app.util.db.AugmentedSkuDetailsDao
import app.util.model.Subscription

import e.g.a.a.a.d.f_2
import e.h.b.b.k1
import e.h.b.b.k2.h0.j_2
import e.h.b.b.k2.i_2
import e.h.b.b.k2.k0.c_2
import e.h.b.b.k2.k0.d_2
import e.h.b.b.k2.w
import e.h.b.b.k2.y
import e.h.b.b.m2.m.h_2
import e.h.b.b.q2.o
import e.h.b.b.s2.h0
import e.h.b.b.s2.z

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

fun createTag(prepend: String): String {
    return "TransportRuntime.$prepend"
}

fun logInfo(prepend: String, message: String) {
    Log.i(createTag(prepend), message)
}

fun logDebug(prepend: String, format: String, param: Any?) {
    Log.d(createTag(prepend), String.format(format, param))
}

fun logDebugArgs(prepend: String, format: String, vararg args: Any?) {
    val value = String.format(format, *args)
    Log.d(createTag(prepend), value)
}

fun logError(prepend: String, message: String, e: Throwable?) {
    Log.e(createTag(prepend), message, e)
}

fun hideKeyboard(activity: Activity, v: View) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
    }
}

fun AugmentedSkuDetailsDao.syncSkuDetails(skuDetails: SkuDetails): SkuDetails {
    val subscription = getSubscription(skuDetails.sku)
    val trialPeriodRegex = Pattern.compile("^P((\\d*)Y)?((\\d*)W)?((\\d*)D)?")
    var trialPeriodInDays = 0
    val trialPeriodRegexMatcher = trialPeriodRegex.matcher(skuDetails.freeTrialPeriod)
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
    val originalJson = skuDetails.toString().substring(12)
    val cCurrentSubsciption = Subscription(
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
    if (subscription == null) {
        insert(cCurrentSubsciption)
    } else {
        if (!(trialPeriodInDays.toString() == subscription.trialDays && skuDetails.price == subscription.price)) {
            update(skuDetails.sku!!, true)
        }
    }
    return skuDetails
}

fun isPurchased(context: Context): Boolean {
    val sharedPref: SharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
    return sharedPref.getBoolean("KEY_IS_PURCHASED", false)
}

fun isMobileDataConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE
}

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

fun Context.isDailymotionVideo(video: BaseActivityHelper.AvailableVideo): Boolean =
    video.url?.startsWith(this.getString(R.string.dailymotion_url) + "/", true)!!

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
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(shareIntent, "Share Video"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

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

fun hideVisibleFragment(activity: d.b.c.j_2, fragment: m_2) {
    Log.e("Downloader_TAG", "showHideFragment: SHow hide fragment is called ->")
    val transaction = d.m.b.a(activity.n())
    if (fragment.M!!)
        transaction.t(fragment)

    transaction.d()
}

fun addFragment(activity: d.b.c.j_2, fragment: m_2, containerId: Int, bundle: Bundle, tag: String) {
    val manager: c0? = activity.n()
    val transaction: d.m.b.a = (if (manager == null) null else d.m.b.a(manager))!!
    fragment.h1(bundle)
    transaction.g(containerId, fragment, tag, 1)
    transaction.c(null)
    transaction.j()
}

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
    btnCancel = dialogView.findViewById(R.id.tv_btnCancel)
    btnDelete = dialogView.findViewById(R.id.tv_btnDelete)



    btnCancel.setOnClickListener(DialogDismissListener4(dialog))
    btnDelete.setOnClickListener(ConfirmCallbackListener(
        callback,
        dialog,
    ))

}

fun showToast(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}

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

fun anyRunning(vararg animations: f_2): Boolean = animations.any { it.isRunning() }

fun startAnimations(vararg animations: f_2) {
    for (animation in animations) {
        animation.start()
    }
}

fun stopAnimations(vararg animations: f_2) {
    for (animation in animations) {
        animation.stop()
    }
}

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
        GoToSettingsClickListener(
            activity, dialog
        )
    )


    btnSetting.setOnClickListener(
        OpenAppSettingsListener(
            activity, dialog
        )
    )

}

fun bitLength(value: Int): Int {
    var value = value
    var bitLength = 0
    while (value > 0) {
        bitLength++
        value = value ushr 1
    }
    return bitLength
}

fun colorToRgbString(color: Int): String {
    return h0.l(
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )
}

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

fun checkVorbisHeader(expectedType: Int, headerData: z, failIfMissingHeader: Boolean): Boolean {
    if (headerData.a() < 7) {
        if (failIfMissingHeader) {
            return false
        }
        throw k1("too short header: ${headerData.a()}")
    }
    val actualType: Int = headerData.s()
    if (actualType != expectedType) {
        if (failIfMissingHeader) {
            return false
        }
        throw k1(
            "expected header type ${Integer.toHexString(expectedType)}"
        )
    }
    val checkVal = headerData.s() == 118 &&
            headerData.s() == 111 &&
            headerData.s() == 114 &&
            headerData.s() == 98 &&
            headerData.s() == 105 &&
            headerData.s() == 115
    if (!checkVal) {
        if (failIfMissingHeader) {
            return false
        }
        throw k1("expected characters 'vorbis'")
    } else
        return checkVal


}

// Reads a Vorbis comment header: vendor string, comment list and optional framing bit.
fun readVorbisCommentHeader(headerData: z, hasMetadataHeader: Boolean, hasFramingBit: Boolean): y {
    if (hasMetadataHeader) {
        checkVorbisHeader(3, headerData, false)
    }
    val vendor = headerData.p(headerData.j().toInt())
    var length = vendor.length + 11
    val commentListLength = headerData.j()
    if (commentListLength > headerData.a() / 4L) {
        throw k1("invalid comment count: $commentListLength")
    }
    val comments = arrayOfNulls<String>(commentListLength.toInt())
    length += 4
    for (i in 0 until commentListLength.toInt()) {
        val commentLength = headerData.j().toInt()
        length += 4
        val comment = headerData.p(commentLength)
        comments[i] = comment
        length += comment.length
    }
    if (hasFramingBit && (headerData.s() and 1) == 0) {
        throw k1("framing bit expected to be set")
    }
    length++
    return y(vendor, comments, length)
}

fun resolveStyle(
    style: e.h.b.b.o2.s.f_2?,
    styleIds: Array<String>?,
    globalStyles: Map<String, e.h.b.b.o2.s.f_2>
): e.h.b.b.o2.s.f_2? {
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        if (styleIds.size == 1) {
            return globalStyles[styleIds[0]]
        }
        if (styleIds.size > 1) {
            val chainedStyle = e.h.b.b.o2.s.f_2()
            for (id in styleIds) {
                chainedStyle.a(globalStyles[id])
            }
            return chainedStyle
        }
    } else {
        if (styleIds != null && styleIds.size == 1) {
            style.a(globalStyles[styleIds[0]])
            return style
        }
        if (styleIds != null && styleIds.size > 1) {
            for (id in styleIds) {
                style.a(globalStyles[id])
            }
        }
    }
    return style
}

fun parseWavHeader(input: i_2): c_2? {
    // Make sure the first ID is 'RIFF'.
    val scratch = z(16)
    var chunkHeader = d_2.a(input, scratch)
    if (chunkHeader.a != 1380533830) {
        return null
    }
    input.n(scratch.a_4, 0, 4)
    scratch.D(0)
    val riffFormat = scratch.f()
    // 'WAVE'
    if (riffFormat != 1463899717) {
        Log.e(
            "WavHeaderReader", "Unsupported RIFF format: $riffFormat"
        )
        return null
    }
    // Skip chunks until 'fmt '.
    chunkHeader = d_2.a(input, scratch)
    while (chunkHeader.a != 1718449184) {
        input.o(chunkHeader.b.toInt())
        chunkHeader = d_2.a(input, scratch)
    }
    o.r(chunkHeader.b >= 16)
    input.n(scratch.a_4, 0, 16)
    scratch.D(0)
    val formatType = scratch.l()
    val numChannels = scratch.l()
    val sampleRateHz = scratch.k()
    val averageBytesPerSecond = scratch.k()
    val blockAlignment = scratch.l()
    val bitsPerSample = scratch.l()
    val extraDataLength = chunkHeader.b.toInt() - 16
    val extraData: ByteArray
    if (extraDataLength > 0) {
        extraData = ByteArray(extraDataLength)
        input.n(extraData, 0, extraDataLength)
    } else {
        extraData = h0.f
    }
    return c_2(
        formatType,
        numChannels,
        sampleRateHz,
        averageBytesPerSecond,
        blockAlignment,
        bitsPerSample,
        extraData
    )
}

fun parseId3Metadata(input: i_2, isSampleMetadata: Boolean): e.h.b.b.m2.a? {
    val decoder = if (isSampleMetadata) null else e.h.b.b.m2.m.a.a
    val id3Data = z(10)
    var metadata: e.h.b.b.m2.a? = null
    var totalSize = 0
    do {
        try {
            input.n(id3Data.a_4, 0, 10)
        } catch (e: EOFException) {
            // We've reached the end of the stream.
            break
        }
        id3Data.D(0)
        // Check the ID3 file identifier.
        if (id3Data.u() != 4801587) {
            break
        }
        id3Data.E(3) // skip the version (2 bytes) and flags (1 byte)
        val id3FramesSize = id3Data.r()
        val id3TotalSize = 10 + id3FramesSize
        metadata =
            if (metadata == null) {
                val id3Bytes = ByteArray(id3TotalSize)
                System.arraycopy(id3Data.a_4, 0, id3Bytes, 0, 10)
                input.n(id3Bytes, 10, id3FramesSize)
                h_2(decoder).d(id3Bytes, id3TotalSize)
            } else {
                input.o(id3FramesSize)
                metadata
            }
        totalSize += id3TotalSize
    } while (true)
    input.h()
    input.o(totalSize)
    return if (metadata == null || metadata.n.isEmpty()) null else metadata
}

fun readFullyOptional(
    stream: i_2,
    data: ByteArray,
    offset: Int,
    length: Int,
    allowEndOfInput: Boolean
): Boolean {
    return try {
        stream.l(data, offset, length, allowEndOfInput)
    } catch (e: EOFException) {
        if (allowEndOfInput) false else throw e
    }
}

fun readFully(stream: i_2, buffer: ByteArray, offset: Int, length: Int): Int {
    var bytesRead = 0
    while (bytesRead < length) {
        val read: Int = stream.f(buffer, offset + bytesRead, length - bytesRead)
        if (read == -1) {
            break
        }
        bytesRead += read
    }
    return bytesRead
}

fun parsePsshAtom(psshData: ByteArray): j_2? {
    val data = z(psshData)
    if (data.c < 32) {
        // The data is too short.
        return null
    }
    data.D(0)
    if (data.f() != data.a() + 4) {
        // Atom size mismatch.
        return null
    }
    val atom = data.f()
    // 'pssh'
    if (atom != 1886614376) {
        // Atom type mismatch.
        return null
    }
    val version = data.f() shr 24 and 0xFF
    if (version > 1) {
        Log.w("PsshAtomUtil", "Unsupported pssh version: $version")
        return null
    }
    val uuid = UUID(data.m(), data.m())
    if (version == 1) {
        data.E(data.v() * 16)
    }
    // Data size
    val dataSize = data.v()
    if (dataSize != data.a()) {
        // Data size mismatch.
        return null
    }
    val schemeData = ByteArray(dataSize)
    System.arraycopy(data.a_4, data.b, schemeData, 0, dataSize)
    data.b += dataSize
    return j_2(uuid, version, schemeData)
}

fun readLacingValue(buffer: z): Int {
    var value = 0
    var lacingValue: Int
    do {
        if (buffer.a() == 0) {
            return -1
        }
        lacingValue = buffer.s()
        value += lacingValue
    } while (lacingValue == 255)
    return value
}

// Returns -9223372036854775807 (unset time) when no timestamp can be read.
fun parseTimestampUs(buffer: z, offset: Int, packetId: Int): Long {
    buffer.D(offset)
    if (buffer.a() < 5) {
        return -9223372036854775807L
    }
    val value = buffer.f()
    return if (value and 0x800000 != 0
        || value and 0x1FFF00 shr 8 != packetId || value and 0x20 == 0
        || buffer.s() < 7
        || buffer.a() < 7
    ) {
        -9223372036854775807L
    } else {
        val pcrFlags = buffer.s()
        if (pcrFlags and 0x10 != 16) {
            -9223372036854775807L
        } else {
            val pcrBytes = ByteArray(6)
            System.arraycopy(buffer.a_4, buffer.b, pcrBytes, 0, 6)
            buffer.b += 6
            val pcr = (pcrBytes[0].toLong() and 0xFFL) shl 25 or
                    (pcrBytes[1].toLong() and 0xFFL shl 17) or
                    (pcrBytes[2].toLong() and 0xFFL shl 9) or
                    (pcrBytes[3].toLong() and 0xFFL shl 1) or
                    ((pcrBytes[4].toLong() and 0xFFL) shr 7)
            pcr
        }
    }
}

fun parseCues(cueBuffer: z): e.h.b.b.k2.o.a {
    cueBuffer.E(1)
    val cuePointsSize = cueBuffer.u()
    val cuePointsLimit = cueBuffer.b.toLong() + cuePointsSize
    // Each point takes 18 bytes.
    val initialPointCount: Int = cuePointsSize / 18
    var timesUs = LongArray(initialPointCount)
    var offsets = LongArray(initialPointCount)
    for (pointCount in 0 until initialPointCount) {
        val cuePointValue: Long = cueBuffer.m()
        if (cuePointValue == -1L) {
            // A value of -1 ends the list.
            timesUs = Arrays.copyOf(timesUs, pointCount)
            offsets = Arrays.copyOf(offsets, pointCount)
            break
        }
        timesUs[pointCount] = cuePointValue
        offsets[pointCount] = cueBuffer.m()
        cueBuffer.E(2)
    }
    val junk: Int = (cuePointsLimit - cueBuffer.b).toInt()
    cueBuffer.E(junk)
    return e.h.b.b.k2.o.a(timesUs, offsets)
}

fun parseSeiMessages(
    timeUs: Long, seiBuffer: z, outputs: Array<w>) {
    while (seiBuffer.a() > 1) {
        val payloadType = readLacingValue(seiBuffer)
        val payloadSize = readLacingValue(seiBuffer)
        var nextPayloadPosition: Int = seiBuffer.b + payloadSize
        if (payloadSize == -1 || payloadSize > seiBuffer.a()) {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            nextPayloadPosition = seiBuffer.c
        } else if (payloadType == 4 && payloadSize >= 8) {
            val countryCode = seiBuffer.s()
            val providerCode: Int = seiBuffer.x()
            val userIdentifier: Int = if (providerCode == 49) seiBuffer.f() else 0
            val userDataTypeCode: Int = seiBuffer.s()
            if (providerCode == 47) {
                seiBuffer.E(1)
            }
            var messageIsSupportedCaptions = false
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
        seiBuffer.D(nextPayloadPosition)
    }
}

fun parseCea608Data(timeUs: Long, seiBuffer: z, outputs: Array<w>) {
    val ccCount: Int = seiBuffer.s()
    if (ccCount and 0x40 == 0) {
        // Flag 0x40 not set: no caption data.
        return
    }
    val ccCountRoundDown: Int = ccCount and 0x1F
    seiBuffer.E(1)
    // 3 bytes for each caption data triplet
    val sampleLength: Int = 3 * ccCountRoundDown
    val frameStartPosition: Int = seiBuffer.b
    for (output in outputs) {
        seiBuffer.D(frameStartPosition)
        output.a(seiBuffer, sampleLength)
        output.c(timeUs, 1, sampleLength, 0, null)
    }
}

fun interleave(plain: String, cipherText: String): String {
    val candidatePlainTextLength: Int = plain.length
    val candidateCipherTextLength: Int = cipherText.length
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

fun setUniqueSpan(spannable: Spannable, span: Any, start: Int, end: Int, flags: Int) {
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

fun toBytes(value: Long): ByteArray {
    val buf = ByteBuffer.allocate(8)
    buf.order(ByteOrder.nativeOrder())
    buf.putLong(value)
    return buf.array()
}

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

fun buildPsshBox(uuid: UUID, keyIds: Array<UUID>?, data: ByteArray?): ByteArray {
    val dataSize: Int = if (data != null) data.size else 0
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
    if (data != null && data.size != 0) {
        psshBox.putInt(data.size) // DataSize.
        psshBox.put(data)
    }
    return psshBox.array()
}

fun getPsshData(bytes: ByteArray, uuid: UUID): ByteArray? {
    val parsedAtom: j_2 = parsePsshAtom(bytes) ?: return null
    if (uuid != parsedAtom.a) {
        val uuidString: String = uuid.toString()
        val parsedAtomUuidString: String = parsedAtom.a.toString()
        Log.w(
            "PsshAtomUtil",
            "UUID mismatch. Expected: " + uuidString + ", got: " + parsedAtomUuidString + "."
        )
        return null
    }
    return parsedAtom.c
}

fun <TInput, TResult, TException : Throwable> executeWithRedirects(
    redirectsLeft: Int,
    request: TInput,
    backend: e.h.b.a.i.b_2<TInput, TResult, TException>,
    redirector: e.h.b.a.j.s.a<TInput, TResult>
): TResult {
    if (redirectsLeft < 1) {
        return backend.a(request)
    }
    var i = redirectsLeft
    var nextRequest: TInput? = request
    var httpResponse: TResult
    do {
        httpResponse = backend.a(nextRequest as TInput)
        val currentRequest = nextRequest as e.h.b.a.i.d_2.a
        val r = httpResponse as e.h.b.a.i.d_2.b_2
        val location = r.b
        if (location != null) {
            logDebug("CctTransportBackend", "Following redirect to: %s", location)
            nextRequest = e.h.b.a.i.d_2.a(r.b, currentRequest.b, currentRequest.c) as TInput
        } else {
            nextRequest = null
        }
    } while (nextRequest != null && --i >= 1)

    return httpResponse
}

fun getExternalFilesDirNonNull(context: Context) = context.getExternalFilesDir(null)!!

fun getStringResource(context: Context, resId: Int): String = context.resources.getString(resId)

fun getExternalFilesPath(context: Context) = "${context.getExternalFilesDir(null)}"

fun getTimestampFileName(context: Context): String = SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.US).format(
    Date()
)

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

fun formatCacheSize(activity: Activity): String {
    val bytes = getDirectorySize(activity.cacheDir) + 0L
    if (bytes <= 0) return "0 Bytes"
    val units = arrayOf("Bytes", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(
        bytes / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

// CSS selector matching the class and all of its descendants.
fun classSelector(className: String): String {
    return ".$className,.$className *"
}

fun openWebsite(activity: Activity) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://apps.example/")
        activity.startActivity(intent)
    } catch (e: java.lang.Exception) {

    }
}

fun showRateUsDialog(
    activity: Activity
) {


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
        btnNoThanks.setOnClickListener(DialogDismissListener2(dialog))
        btnRateUs.setOnClickListener(RateUsListener(activity, dialog))

    } catch (e: Exception) {

        e.printStackTrace()
    }
}

fun copyUrlToClipboard(activity: Activity, url: String?) {
    if (!url.isNullOrEmpty()) {
        val clipboard = activity.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied url", url))
        Toast.makeText(activity, "Url copied", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(activity, "No Url Found", Toast.LENGTH_LONG).show()
    }
}
