/*
 * Runs the result screen for coin and gem identification as extension functions on ResultFragment,
 * which read and write state the fragment holds: itemResult, itemResultFromSaved, typeDetect, the
 * bitmaps, textQuestion and the pending CoinEntity or GemEntity. initData has to run before
 * bindView and detectImage, because it chooses typeDetect, the source bitmap and the prompt from
 * the arguments and the shared commonViewModel. A new photo goes through detectImage, which sends
 * image and prompt to the generative model, parses the JSON reply with Gson and fills the texts
 * and a pending entity. Catalog and saved items are shown directly by bindView. The save, share
 * and lens handlers reuse those entities and bitmapDetecting, and both back paths show an
 * interstitial before popping the navigation stack.
 */
package pion.tech.mibevik.framework.presentation.result

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ai.client.generativeai.type.content
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.commonRes.R
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.framework.model.CoinModel
import pion.tech.mibevik.framework.model.CoinResultModel
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.framework.model.RockResultModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.loadingDialog
import pion.tech.mibevik.util.saveBitmapToCache
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.uriToBitmap
import pion.tech.mibevik.utils.loadImage

/**
 * The system back button and the toolbar arrow both end in onBackPressed, so logging and the
 * interstitial behave the same for either. The callback is tied to viewLifecycleOwner, so it is
 * removed when the view is destroyed and does not outlive it.
 */
fun ResultFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }

    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun ResultFragment.onBackPressed() {
    // The back-tap events are logged only for a fresh camera or gallery detection, meaning neither
    // a catalog item nor a saved item was passed in; the other screens that reuse this fragment
    // log nothing here.
    if (itemResult == null && itemResultFromSaved == null) {
        if (typeDetect == "TYPE_GEM_DETECT") {
            logEvent("Result_gems_back_tap")
        } else {
            logEvent("Result_coin_back_tap")
        }
    }
    // The pop runs as the action handed to the interstitial helper, so the screen closes only when
    // that helper calls the action.
    showInterAndDoAction {
        findNavController().popBackStack()
    }
}

/**
 * Chooses the mode by precedence: a catalog item under "ITEM_FROM_HOME" wins and returns early,
 * then a saved record under "ITEM_FROM_SAVED_RESULT", and only when both are absent is the
 * "TYPE_DETECT" argument read. For example, a GemModel argument gives "TYPE_GEM_DETECT" and leaves
 * bitmapResult and textQuestion untouched.
 */
fun ResultFragment.initData() {
    itemResult = arguments?.getParcelable<Parcelable>("ITEM_FROM_HOME")
    itemResultFromSaved =
        arguments?.getParcelable<Parcelable>("ITEM_FROM_SAVED_RESULT")

    if (itemResult != null) {
        // Any item that is not a CoinModel is treated as a gem, so this single type check picks
        // both the event name and typeDetect.
        if (itemResult is CoinModel) {
            logEvent("Result_coin_show")
            typeDetect = "TYPE_COIN_DETECT"
        } else {
            logEvent("Result_gems_show")
            typeDetect = "TYPE_GEM_DETECT"
        }
        return
    }

    if (itemResultFromSaved != null) {
        // Saved records are told apart by entity class; anything other than a CoinEntity is
        // treated as a GemEntity, which bindView later casts to directly.
        if (itemResultFromSaved is CoinEntity) {
            typeDetect = "TYPE_COIN_DETECT"
            logEvent("InfoCoins_show")
        } else {
            typeDetect = "TYPE_GEM_DETECT"
            logEvent("InfoGems_show")
        }
    } else {
        // A missing "TYPE_DETECT" argument falls back to gem detection, so a fresh detection
        // always ends with typeDetect set to one of the two known values.
        typeDetect = arguments?.getString("TYPE_DETECT") ?: "TYPE_GEM_DETECT"
        if (typeDetect == "TYPE_GEM_DETECT") {
            logEvent("Result_gems_show")
            if (commonViewModel.gemFromCamera) {
                bitmapResult = commonViewModel.bitmapGemFromCamera
            }
            // Gallery is checked after camera, so if both flags are set the gallery bitmap wins.
            // If neither is set, bitmapResult stays null and detectImage later does nothing.
            if (commonViewModel.gemFromGallery) {
                bitmapResult = commonViewModel.bitmapGemFromGallery
            }
            // textQuestion is the prompt sent with the image in detectImage; it is only set on
            // this fresh-detection path, which is also the only path that fills bitmapResult.
            textQuestion = ContextCompat.getString(requireContext(), R.string.des_detect_gem)
        }
        if (typeDetect == "TYPE_COIN_DETECT") {
            logEvent("Result_coin_show")
            if (commonViewModel.coinFromCamera) {
                bitmapResult = commonViewModel.bitmapCoinFromCamera
            }
            if (commonViewModel.coinFromGallery) {
                bitmapResult = commonViewModel.bitmapCoinFromGallery
            }
            textQuestion = ContextCompat.getString(requireContext(), R.string.des_detect_coin)
        }
    }
}

/**
 * Fills the screen from whichever source initData chose and prepares the pending entity that
 * saveEvent stores. bitmapDetecting is the image later used by save, lens and the content render;
 * it comes from bitmapResult, the saved file, or a Glide download, depending on the branch.
 */
fun ResultFragment.bindView() {
    bitmapResult?.let {
        binding.ivGem.setImageBitmap(it)
        bitmapDetecting = it
    }

    if (itemResult == null && itemResultFromSaved == null) {
        // For a fresh detection only the coin background changes here; the name and detail texts
        // are filled later by detectImage once the model answers.
        if (typeDetect == "TYPE_COIN_DETECT") {
            binding.root.setBackgroundResource(co.mibevik.R.drawable.bg_color_gradient_coin_result)
        }
    } else if (itemResultFromSaved != null) {
        if (itemResultFromSaved is CoinEntity) {
            binding.root.setBackgroundResource(co.mibevik.R.drawable.bg_color_gradient_coin_result)
            binding.ivGem.setImageURI((itemResultFromSaved as CoinEntity).coinImage.toUri())
            binding.tvGemName.text = (itemResultFromSaved as CoinEntity).coinName
            binding.tvGemDetail.text = (itemResultFromSaved as CoinEntity).coinDetail
            // The saved image is decoded again into a bitmap, so the lens and content render can
            // work from a saved record even though bitmapResult stays null on this path.
            bitmapDetecting =
                requireContext().uriToBitmap((itemResultFromSaved as CoinEntity).coinImage.toUri())
            // The copy has an empty image, date and time, and its detail is the stored text.
            // saveEvent never writes it back, because a saved source is always reported as already
            // saved there.
            coinEntity = CoinEntity(
                coinImage = "",
                coinName = (itemResultFromSaved as CoinEntity).coinName,
                coinDetail = (itemResultFromSaved as CoinEntity).coinDetail,
                dateSaved = "",
                timeSaved = ""
            )
        } else {
            binding.ivGem.setImageURI((itemResultFromSaved as GemEntity).gemImage.toUri())
            binding.tvGemName.text = (itemResultFromSaved as GemEntity).gemName
            binding.tvGemDetail.text = (itemResultFromSaved as GemEntity).gemDetail
            bitmapDetecting =
                requireContext().uriToBitmap((itemResultFromSaved as GemEntity).gemImage.toUri())
            gemEntity = GemEntity(
                gemImage = "",
                gemName = (itemResultFromSaved as GemEntity).gemName,
                gemDetail = (itemResultFromSaved as GemEntity).gemDetail,
                dateSaved = "",
                timeSaved = ""
            )
        }
    } else {
        if (itemResult is CoinModel) {
            binding.root.setBackgroundResource(co.mibevik.R.drawable.bg_color_gradient_coin_result)
            binding.ivGem.loadImage("${Constant.ASSETS_URL}${(itemResult as CoinModel).coinImage}")
            binding.tvGemName.text = (itemResult as CoinModel).coinName
            binding.tvGemDetail.text = (itemResult as CoinModel).coinDetail
            // The visible image and this bitmap are two separate loads of the same asset URL. The
            // bitmap arrives asynchronously, so until onResourceReady runs, bitmapDetecting keeps
            // its earlier value, which on this path is null.
            Glide.with(this)
                .asBitmap()
                .load("${Constant.ASSETS_URL}${(itemResult as CoinModel).coinImage}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapDetecting = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The pending entity gets its image path, date and time only at save time in
            // saveEvent; here it carries just the name and detail.
            coinEntity = CoinEntity(
                coinImage = "",
                coinName = (itemResult as CoinModel).coinName,
                coinDetail = (itemResult as CoinModel).coinDetail,
                dateSaved = "",
                timeSaved = ""
            )
        } else {
            binding.ivGem.loadImage("${Constant.ASSETS_URL}${(itemResult as GemModel).gemImage}")
            binding.tvGemName.text = (itemResult as GemModel).gemName
            binding.tvGemDetail.text = (itemResult as GemModel).gemDetail
            Glide.with(this)
                .asBitmap()
                .load("${Constant.ASSETS_URL}${(itemResult as GemModel).gemImage}")
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapDetecting = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            gemEntity = GemEntity(
                gemImage = "",
                gemName = (itemResult as GemModel).gemName,
                gemDetail = (itemResult as GemModel).gemDetail,
                dateSaved = "",
                timeSaved = ""
            )
        }
    }
}

/**
 * Does nothing when bitmapResult is null, so only a fresh detection that found a camera or gallery
 * bitmap calls the model. The request runs on the IO dispatcher and all view work switches back to
 * Main, while the loading dialog stays up until either the reply or an error arrives.
 */
fun ResultFragment.detectImage() {
    bitmapResult?.let { bitmap ->
        val inputContent = content {
            image(bitmap)
            text(textQuestion)
        }
        val loadingDialog = requireContext().loadingDialog(lifecycle)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Any failure of the request itself lands in the outer catch, which dismisses the
                // dialog, shows the error toast and leaves the screen.
                val result = generativeModel.generateContent(inputContent)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    val gson = Gson()
                    if (typeDetect == "TYPE_GEM_DETECT") {
                        try {
                            // The reply text has to be JSON matching RockResultModel; a parse
                            // error or a null result goes to the inner catch, which shows the
                            // error toast and pops the screen, as the request failure does.
                            val rockResult: RockResultModel =
                                gson.fromJson(result.text, RockResultModel::class.java)
                            endTime = System.currentTimeMillis()
                            // The scan time is the milliseconds between startTime and the moment
                            // the reply was parsed, so it covers the upload, the model call and
                            // the parsing; a reply that arrives 2300 ms after startTime logs
                            // "2300".
                            logEventParam("Camera_gems_scan_param", "Scan_time", "${endTime - startTime}")

                            // Only a positive answer creates gemEntity. When the model says the
                            // image is not a stone, the message is shown and gemEntity stays null,
                            // so saveEvent answers with the "must be gem" toast.
                            if (rockResult.isStone) {
                                binding.tvGemName.text = rockResult.stoneName
                                binding.tvGemDetail.text = rockResult.stoneHistory
                                gemEntity = GemEntity(
                                    gemImage = "",
                                    gemName = rockResult.stoneName,
                                    gemDetail = rockResult.stoneHistory,
                                    dateSaved = "",
                                    timeSaved = ""
                                )
                            } else {
                                binding.tvGemName.text =
                                    ContextCompat.getString(requireContext(), R.string.oops_)
                                binding.tvGemDetail.text = rockResult.message
                            }
                        } catch (e: Exception) {
                            Log.e("error", e.toString())
                            displayToast(R.string.some_thing_error)
                            findNavController().popBackStack()
                        }
                    }
                    // This is a separate if and not an else; since typeDetect holds one value,
                    // only one of the two parse blocks runs for any reply.
                    if (typeDetect == "TYPE_COIN_DETECT") {
                        try {
                            val coinResult: CoinResultModel =
                                gson.fromJson(result.text, CoinResultModel::class.java)
                            endTime = System.currentTimeMillis()
                            logEventParam("Camera_coins_scan_param", "Scan_time", "${endTime - startTime}")

                            // As with gems, a reply saying the image is not a coin shows its
                            // message and leaves coinEntity null, which blocks saving.
                            if (coinResult.isCoin) {
                                binding.tvGemName.text = coinResult.coinName
                                binding.tvGemDetail.text = coinResult.coinHistory
                                coinEntity = CoinEntity(
                                    coinImage = "",
                                    coinName = coinResult.coinName,
                                    coinDetail = coinResult.coinHistory,
                                    dateSaved = "",
                                    timeSaved = ""
                                )
                            } else {
                                binding.tvGemName.text =
                                    ContextCompat.getString(requireContext(), R.string.oops_)
                                binding.tvGemDetail.text = coinResult.message
                            }
                        } catch (e: Exception) {
                            Log.e("error", e.toString())
                            displayToast(R.string.some_thing_error)
                            findNavController().popBackStack()
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Log.d("232323", "e: ${e}")
                    loadingDialog.dismiss()
                    displayToast(R.string.some_thing_error)
                    findNavController().popBackStack()
                }
            }
        }
    }
}

/**
 * Logs the tap under both the info and result event names for the current mode, with the same
 * three-way precedence as initData, then hands the image to another app.
 */
fun ResultFragment.lensEvent() {
    binding.layoutLens.setPreventDoubleClickScaleView {
        if (itemResult != null) {
            if (itemResult is CoinModel) {
                logEvent("InfoCoins_lens_tap")
                logEvent("Result_coin_lens_tap")
            } else {
                logEvent("InfoGems_lens_tap")
                logEvent("Result_gems_lens_tap")
            }
        } else if (itemResultFromSaved != null) {
            if (itemResultFromSaved is CoinEntity) {
                logEvent("InfoCoins_lens_tap")
                logEvent("Result_coin_lens_tap")
            } else {
                logEvent("InfoGems_lens_tap")
                logEvent("Result_gems_lens_tap")
            }
        } else {
            if (typeDetect == "TYPE_GEM_DETECT") {
                logEvent("InfoGems_lens_tap")
                logEvent("Result_gems_lens_tap")
            } else {
                logEvent("InfoCoins_lens_tap")
                logEvent("Result_coin_lens_tap")
            }
        }
        lifecycleScope.launch {
            // The detection source bitmap is preferred; for catalog and saved items bitmapResult
            // is null, so the bitmap prepared by bindView is used instead.
            val bmpSubmit = bitmapResult ?: bitmapDetecting
            if (bmpSubmit == null) {
                withContext(Dispatchers.Main) {
                    displayToast(R.string.some_thing_error)
                }
                return@launch
            } else {
                // The bitmap is written into the shared MediaStore gallery, so each lens tap adds
                // a gallery image. If that fails, the error toast shows and nothing is sent.
                val uri: Uri? = getImageUriAndPath(requireContext(), bmpSubmit)
                // Switching to Main is needed because the toast and startActivity touch the UI
                // after the MediaStore insert.
                withContext(Dispatchers.Main) {
                    if (uri == null) {
                        displayToast(R.string.some_thing_error)
                        return@withContext
                    }
                    // Hand the image to the Google app so it opens in Lens
                    try {
                        // The package is set on the intent, so only that app can receive it; if it
                        // is not installed, startActivity throws and the catch shows the error
                        // toast.
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.setPackage("com.google.android.googlequicksearchbox")
                        shareIntent.setType("image/*")
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(shareIntent)
                    } catch (e: Exception) {
                        displayToast(getString(R.string.some_thing_error))
                    }

                }
            }
        }
    }
}

/**
 * Inserts the bitmap into the shared MediaStore images collection under the title "image" with no
 * description, and parses the returned string into a Uri. Any exception from the insert or the
 * parse makes the function return null, which lensEvent turns into the error toast.
 */
fun getImageUriAndPath(inContext: Context, inImage: Bitmap): Uri? {
    return try {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "image",
            null
        )
        Uri.parse(path)
    } catch (e: Exception) {
        null
    }
}

/**
 * Saves the current result as a database record. Only the pending entity set by bindView or
 * detectImage is stored, and idItemSave, filled by the insert callback, marks whether this screen
 * already saved it.
 */
fun ResultFragment.saveEvent() {
    binding.layoutSave.setPreventDoubleClickScaleView {
        if (itemResult != null) {
            if (itemResult is CoinModel) {
                logEvent("InfoCoins_save_tap")
                logEvent("Result_coin_save_tap")
            } else {
                logEvent("InfoGems_save_tap")
                logEvent("Result_gems_save_tap")
            }
        } else if (itemResultFromSaved != null) {
            if (itemResultFromSaved is CoinEntity) {
                logEvent("InfoCoins_save_tap")
                logEvent("Result_coin_save_tap")
            } else {
                logEvent("InfoGems_save_tap")
                logEvent("Result_gems_save_tap")
            }
        } else {
            if (typeDetect == "TYPE_GEM_DETECT") {
                logEvent("InfoGems_save_tap")
                logEvent("Result_gems_save_tap")
            } else {
                logEvent("InfoCoins_save_tap")
                logEvent("Result_coin_save_tap")
            }
        }
        // A record opened from the saved list is already in the database, so this branch only
        // shows the already-saved toast and writes nothing.
        if (itemResultFromSaved == null) {
            // The image saved is bitmapDetecting written to the cache; a null path, from a failed
            // write, ends in the error toast and no record is created.
            val path = requireContext().saveBitmapToCache(bitmapDetecting)
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from zero, hence the plus one; day 5 of month index 2 in year
            // Y gives "05/03/Y".
            val formatDate = String.format("%02d/%02d/%d", currentDay, currentMonth + 1, currentYear)
            val time =
                SimpleDateFormat("hh:mm a").format(calendar.time)
            if (path != null) {
                if (typeDetect == "TYPE_COIN_DETECT") {
                    if (coinEntity == null) {
                        displayToast(R.string.must_be_coin_to_save)
                    } else {
                        // A nonzero id means the insert callback has already reported a row for
                        // this screen, so a second tap does not add a duplicate.
                        if (idItemSave != 0L) {
                            displayToast(R.string.already_saved)
                        } else {
                            // The image path, date and time are filled into the pending entity
                            // only now, right before the insert.
                            coinEntity?.apply {
                                coinImage = path
                                dateSaved = formatDate
                                timeSaved = time
                            }
                            // The saved toast shows as soon as the insert is requested; idItemSave
                            // changes only when the callback delivers the new id.
                            commonViewModel.insertCoin(coinEntity!!) {
                                idItemSave = it
                            }
                            displayToast(R.string.saved)
                        }
                    }
                } else {
                    if (gemEntity == null) {
                        displayToast(R.string.must_be_gem_to_save)
                    } else {
                        if (idItemSave != 0L) {
                            displayToast(R.string.already_saved)
                        } else {
                            gemEntity?.apply {
                                gemImage = path
                                dateSaved = formatDate
                                timeSaved = time
                            }
                            commonViewModel.insertGem(gemEntity!!) {
                                idItemSave = it
                            }
                            displayToast(R.string.saved)
                        }
                    }
                }
            } else {
                displayToast(R.string.some_thing_error)
            }
        } else {
            displayToast(R.string.already_saved)
        }
    }
}


/**
 * Shares a picture of the result card rather than the source photo: the card is rendered into a
 * bitmap, written to the cache, and the file path goes to shareImage.
 */
fun ResultFragment.shareEvent() {
    binding.layoutShare.setPreventDoubleClickScaleView {
        if (itemResult != null) {
            if (itemResult is CoinModel) {
                logEvent("InfoCoins_share_tap")
                logEvent("Result_coin_share_tap")
            } else {
                logEvent("InfoGems_share_tap")
                logEvent("Result_gems_share_tap")
            }
        } else if (itemResultFromSaved != null) {
            if (itemResultFromSaved is CoinEntity) {
                logEvent("InfoCoins_share_tap")
                logEvent("Result_coin_share_tap")
            } else {
                logEvent("InfoGems_share_tap")
                logEvent("Result_gems_share_tap")
            }
        } else {
            if (typeDetect == "TYPE_GEM_DETECT") {
                logEvent("InfoGems_share_tap")
                logEvent("Result_gems_share_tap")
            } else {
                logEvent("InfoCoins_share_tap")
                logEvent("Result_coin_share_tap")
            }
        }
        val path = requireContext().saveBitmapToCache(createBitmapFromView())
        shareImage(path)
    }
}

/**
 * A null path means the cache write failed, and the share is then dropped without any message.
 */
fun ResultFragment.shareImage(path: String?) {
    if (path == null) {
        return
    }
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "image/*"
    // The file is exposed through a FileProvider whose authority is the package name plus
    // ".provider", which must match a provider declared for the app, or getUriForFile throws.
    intent.putExtra(
        Intent.EXTRA_STREAM,
        FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            File(path)
        )
    )
    ContextCompat.startActivity(requireContext(), Intent.createChooser(intent, "Sharing Image"), null)
}

fun ResultFragment.createBitmapFromView(): Bitmap {
    // The card is laid out where it is, with its measured size, so the bitmap covers the whole
    // card even if it is scrolled or clipped on screen, and the card does not move.
    binding.cvMainDetail.layout(
        binding.cvMainDetail.left, binding.cvMainDetail.top,
        binding.cvMainDetail.left + binding.cvMainDetail.measuredWidth,
        binding.cvMainDetail.top + binding.cvMainDetail.measuredHeight,
    )
    // The bitmap takes the card's size after the layout call above, and ARGB_8888 keeps an alpha
    // channel so the rounded corners can show the gradient behind them.
    val bitmap = Bitmap.createBitmap(
        binding.cvMainDetail.width,
        binding.cvMainDetail.height,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = android.graphics.Canvas(bitmap)
    // Gem colors are the default and are replaced only for coin mode, so any typeDetect other than
    // "TYPE_COIN_DETECT" draws the gem gradient.
    var startColor = "#B4E1F2".toColorInt()
    var endColor = "#CEFADA".toColorInt()
    if (typeDetect == "TYPE_COIN_DETECT") {
        startColor = "#F8D294".toColorInt()
        endColor = "#FFF8ED".toColorInt()
    }
    val paint = Paint()
    // The gradient runs diagonally from the top-left to the bottom-right corner of the card; CLAMP
    // holds the end colors at the edges.
    paint.shader = LinearGradient(
        0f,
        0f,
        binding.cvMainDetail.width.toFloat(),
        binding.cvMainDetail.height.toFloat(),
        startColor,
        endColor,
        Shader.TileMode.CLAMP,
    )
    // The gradient is painted first and the card drawn over it, so it stands in for the screen
    // background that the card alone would not carry.
    canvas.drawRect(
        0f,
        0f,
        binding.cvMainDetail.width.toFloat(),
        binding.cvMainDetail.height.toFloat(),
        paint,
    )

    binding.cvMainDetail.draw(canvas)

    return bitmap
}

/**
 * Builds a poster-like image from the detail text, the name and bitmapDetecting. The square image
 * side is one third of the text width and is drawn from x equal to that side, so it sits in the
 * middle third: with a text bitmap 900 wide the square is 300, drawn from 300 to 600 at y 16.
 */
fun ResultFragment.createBitmapFromContent(): Bitmap {
    val bmpContent = createTextBitmap(
        text = binding.tvGemDetail.text.toString(),
        bmpWidth = binding.tvGemDetail.width.toFloat()
    )
    val bmpWidth = bmpContent.width / 3
    // The height adds the name view height, the square side, the text height and a 16 px margin;
    // with a 300 square and 500 of text under a 40 px name view the result is 856 px tall.
    val bmpHeight = binding.tvGemName.height + bmpWidth + bmpContent.height + 16
    val bmpResult = Bitmap.createBitmap(
        bmpContent.width,
        bmpHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bmpResult)
    canvas.drawColor("#F3F3F3".toColorInt())
    val roundedBitmap = Bitmap.createBitmap(
        bmpWidth,
        bmpWidth,
        Bitmap.Config.ARGB_8888,
    )
    val paint = Paint()
    // When bitmapDetecting is null no image is drawn, but the square's space and the offsets below
    // stay the same.
    bitmapDetecting?.let { bmpSrc ->
        val canvasBmpSource = Canvas(roundedBitmap)
        val rect = RectF(
            0f,
            0f,
            bmpWidth.toFloat(),
            bmpWidth.toFloat(),
        )
        // The rounded rectangle is drawn with an unstyled Paint, so it is opaque and masks the
        // corners with 10 px radii.
        canvasBmpSource.drawRoundRect(
            rect,
            10f,
            10f,
            paint,
        )
        val srcInPaint = Paint()
        // SRC_IN keeps the source photo only where the rounded rectangle already painted, which
        // gives the photo its rounded corners; the photo is scaled to fill the square.
        srcInPaint.setXfermode(
            PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN,
            ),
        )
        canvasBmpSource.drawBitmap(
            bmpSrc,
            null,
            rect,
            srcInPaint,
        )
        canvas.drawBitmap(
            roundedBitmap,
            bmpWidth.toFloat(),
            16f,
            null,
        )
    }
    val textPaint = TextPaint()
    textPaint.color = Color.parseColor("#000000")
    textPaint.textSize = 18f
    textPaint.isAntiAlias = true
    // The name baseline is 32 px below the square side and the text bitmap starts 8 px lower
    // still, both 8 px in from the left; with a 300 square these are y 332 and y 340.
    canvas.drawText(
        binding.tvGemName.text.toString(),
        8f,
        roundedBitmap.height + 32f,
        textPaint,
    )
    canvas.drawBitmap(
        bmpContent,
        8f,
        roundedBitmap.height + 40f,
        null,
    )
    return bmpResult
}

/**
 * Renders text into a bitmap exactly bmpWidth pixels wide and as tall as the wrapped layout, on
 * the same light gray background as createBitmapFromContent uses.
 */
fun createTextBitmap(text: String, bmpWidth: Float): Bitmap {
    val textPaint = TextPaint()
    textPaint.color = Color.parseColor("#505050")
    textPaint.textSize = 14f
    textPaint.isAntiAlias = true

    // setLineSpacing adds 1 px to every line at a multiplier of 1, and includePad keeps the font's
    // extra top and bottom padding, so the layout height can exceed lines times text size.
    val layoutBuilder = StaticLayout.Builder
        .obtain(text, 0, text.length, textPaint, bmpWidth.toInt())
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(1f, 1f)
        .setIncludePad(true)
    val staticLayout = layoutBuilder.build()

    val bitmap =
        Bitmap.createBitmap(bmpWidth.toInt(), staticLayout.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor("#F3F3F3".toColorInt())
    canvas.save()
    canvas.translate(0f, 0f)
    staticLayout.draw(canvas)
    canvas.restore()
    return bitmap
}

/**
 * Loads the collapsible banner for this screen into the binding's adViewGroup and layoutAds, under
 * the "Result" and "Result_collapsible" names, anchored at "bottom".
 */
fun ResultFragment.loadAndShowAds() {
    loadAndShowBannerCollapsible(
        "Result",
        "Result_collapsible",
        "bottom",
        adViewGroup = binding.adViewGroup,
        layoutAds = binding.layoutAds
    )
}

/**
 * Every back path on this screen goes through here; the caller's action, the pop in onBackPressed,
 * is passed on to showLoadedInter with this screen's destination id, and the empty lambda given
 * after it is the argument that follows the action.
 */
fun ResultFragment.showInterAndDoAction(action: () -> Unit) {
    showLoadedInter(
        "Result-back",
        "Result-back_inter",
        7000L,
        false,
        co.mibevik.R.id.resultFragment,
        true,
        500L,
        false,
        action,
        {}
    )
}
