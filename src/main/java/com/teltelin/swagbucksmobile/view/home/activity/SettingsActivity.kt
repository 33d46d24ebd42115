/*
 * Shows the settings screen, where the app language can be chosen and settings can be exported to
 * a file. setBinding wires the toolbar and rows according to feature flags, then calls
 * initLanguage. initLanguage resolves the current app locale to an entry of langItems, shows its
 * label and applies it again. The language dialog applies the chosen tag through setAppLanguage,
 * which uses LocaleManager on API 33+ and AppCompatDelegate below that. The extract row opens a
 * document picker; the returned URI is stored on the application and deepLinkParam is written to
 * it.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.annotation.SuppressLint
import android.app.LocaleManager
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.StringConstants
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.util.Locale
import unnamed.ActivitySettingsBinding
import androidx.core.os.LocaleListCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), View.OnClickListener {
    private var binding: ActivitySettingsBinding? = null
    /**
     * Stays -1 until initLanguage runs; it is the preselected row of the dialog, and -1 leaves no
     * row checked.
     */
    private var langIndex = -1
    /**
     * Read once at construction from the first system locale, so a device locale of fr-CA gives
     * "fr".
     */
    private val deviceLanguage = Resources.getSystem().configuration
        .locales[0].language.lowercase()
    /**
     * Falls back to "en" when langItems has no entry for the device language.
     */
    private val defaultLanguage =
        if (!StringConstants.INSTANCE.langItems.contains(deviceLanguage)) "en" else deviceLanguage

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_language -> {
                showLanguageDialog()
            }
            // Opens a create-document picker with a suggested file name; the result arrives in
            // languagePicker.
            R.id.layout_extract -> {
                languagePicker.launch("apm.txt")
            }
        }
    }

    private fun writeSettingsToUri() {
        val app = SBmobileApplication.getInstance()
        // Returns without writing when no URI is stored or the resolver cannot open one.
        val exportUri = app.deepLink ?: return
        // Mode "wa" opens the file for writing in append mode, so repeated exports add to the file
        // instead of replacing it.
        val descriptor = app
            .contentResolver
            .openFileDescriptor(exportUri, "wa")
            ?: return
        // The nested use blocks close both the stream and the descriptor, even when write throws.
        descriptor.use {
            FileOutputStream(descriptor.fileDescriptor).use { fileOutputStream ->
                fileOutputStream.write(app.deepLinkParam?.toByteArray())
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val languagePicker = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        uri?.let {
            // Stores the picked URI on the application, where writeSettingsToUri reads it back,
            // and asks for a persistable read grant on it.
            applicationContext.contentResolver?.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            (applicationContext as SBmobileApplication).deepLink = it
            writeSettingsToUri()
        }
    }

    private fun initLanguage() {
        var locale: String
        // toLanguageTags gives a comma-separated tag list, or an empty string when no app locale
        // has been set.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags()
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }

        // An empty value means no app language has been chosen, so the device language or "en" is
        // used.
        if (locale.isBlank()) {
            locale = defaultLanguage
        }
        // An unlisted tag is reduced to its bare language: "pt-BR" becomes "pt" when langItems
        // holds "pt", and defaultLanguage otherwise.
        if (!StringConstants.INSTANCE.langItems.contains(locale)) {
            locale = Locale.forLanguageTag(locale).language
                .takeIf { StringConstants.INSTANCE.langItems.contains(it) } ?: defaultLanguage
        }
        // langItems and langListItems are matched by position, so this index picks the label shown
        // below.
        langIndex = StringConstants.INSTANCE.langItems.toList().indexOf(locale)
        binding!!.languageText.text = StringConstants.INSTANCE.langListItems[langIndex]
        // Applies the resolved tag, so an app locale is set explicitly even when none was set
        // before.
        setAppLanguage(locale)
    }

    private fun setAppLanguage(value: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java)!!
                .applicationLocales = LocaleList(Locale.forLanguageTag(value))
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value))
        }
    }

    fun showLanguageDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertListDialog)


        builder.setTitle(getString(R.string.choose_a_language))
        // A tap applies the tag at once and closes the dialog; langIndex itself is not changed
        // here.
        builder.setSingleChoiceItems(
            StringConstants.INSTANCE.langListItems,
            langIndex
        ) { dialogInterface, i ->
            setAppLanguage(StringConstants.INSTANCE.langItems[i])
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.cancel_dialog)
        ) { dialog, _ -> dialog.dismiss() }
        builder.create()
        builder.show()
    }

    override fun setBinding(binding: ViewDataBinding) {
        if (!FeatureFlag.hasFeature(Features.ACCOUNT_MENU_V2)) {
            GlobalUtility.changeStatusColor(this)
        }
        // The binding must be stored before initLanguage runs further down, because initLanguage
        // dereferences it with !!.
        this.binding = binding as ActivitySettingsBinding
        if (FeatureFlag.hasFeature(Features.LOCALIZATION_FOR_INTERNATIONAL_APPS)) {
            this.binding?.layoutLanguage?.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@SettingsActivity)
            }
        } else {
            this.binding?.layoutLanguage?.visibility = View.GONE
        }
        // The extract row is hidden in every flag combination.
        this.binding?.layoutExtract?.visibility = View.GONE


        setSupportActionBar(this.binding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(getString(R.string.lbl_settings))
        initLanguage()
        if (!FeatureFlag.hasFeature(Features.HEADER_LOGO)) {
            binding.toolbarLayout.sbHeaderLogo.visibility = View.GONE

        }
        // This block runs after the HEADER_LOGO check, so with ACCOUNT_MENU_V2 on the logo is
        // always hidden and a text title and white back arrow are used.
        if (FeatureFlag.hasFeature(Features.ACCOUNT_MENU_V2)) {
            binding.toolbarLayout.sbHeaderLogo.visibility = View.GONE
            binding.toolbarLayout.sbTitleWebview.visibility = View.VISIBLE
            binding.toolbarLayout.sbTitleWebview.text = getString(R.string.lbl_settings)
            binding.toolbarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.back_arrow_white)
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
