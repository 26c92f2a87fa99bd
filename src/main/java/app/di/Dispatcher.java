/*
 * One class implements several unrelated callback interfaces, and the int `kind`, fixed at
 * construction, picks the branch each method runs. The static instances cover kinds 0 and 3 to 17;
 * any other kind, such as 1 or 2, exists only through the public constructor. Kinds 12 to 17
 * receive activity results: they read string extras and append an entry to a static list owned by
 * `ActivityCreate` or a form fragment, then refresh that list's adapter. The other methods map
 * cursor results or throw timeouts, parse JSON values and thread records, and describe a `Context`
 * as a target SDK or a device type.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import app.adapters.ResumeSectionAdapter;
import app.collector.ResponseCollector;
import app.crashreport.FrameList;
import app.crashreport.ThreadInfo;
import app.errors.TimeoutException;
import app.eventstore.TransportDatabase;
import app.parsing.ParserHelpers;
import app.resume.form.ComputerFragment;
import app.resume.form.EngineeringFragment;
import app.resume.form.LanguageFragment;
import app.resume.form.ReferencesFragment;
import app.resume.form.WorkFragment;
import app.resume.model.CustomLabel;
import app.resume.model.InternshipEntry;
import app.resume.model.LanguageEntry;
import app.resume.model.ReferenceItem;
import app.strings.FileNames;
import app.tasks.Task;
import app.tasks.TaskConverter;
import app.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.R;

import listener.Outcome;
import listener.ResultHandler;

import transport.MessageBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

// Each instance handles the callback selected by its kind
public final class Dispatcher implements MessageBuilder, TransportDatabase.MessageCallback, ResponseCollector.Listener, ResultHandler.ResultCallback, ParserHelpers.ObjectParser, TaskConverter, ActivityResultCallback<ActivityResult> {
    public static final Dispatcher KIND_0;
    public static final Dispatcher HAS_NEXT_ROW_READER;
    public static final Dispatcher KIND_4;
    public static final Dispatcher TARGET_SDK_READER;
    public static final Dispatcher KIND_6;
    public static final Dispatcher KIND_7;
    public static final Dispatcher JSON_VALUE_PARSER;
    public static final Dispatcher THREAD_PARSER;
    public static final Dispatcher KIND_10;
    public static final Dispatcher KIND_11;
    public static final Dispatcher CUSTOM_SECTION_RESULT_HANDLER;
    public static final Dispatcher SOFTWARE_RESULT_HANDLER;
    public static final Dispatcher ENGINEERING_RESULT_HANDLER;
    public static final Dispatcher LANGUAGE_RESULT_HANDLER;
    public static final Dispatcher REFERENCE_RESULT_HANDLER;
    public static final Dispatcher WORK_RESULT_HANDLER;
    /**
     * Each method switches on this value on its own, so a kind with no branch of its own falls
     * into that method's default case. For example, kind 12 passed to `mapResult` reads a `Long`
     * from a cursor.
     */
    public final int kind;
    static {
        KIND_0 = new Dispatcher(0);
        HAS_NEXT_ROW_READER = new Dispatcher(3);
        KIND_4 = new Dispatcher(4);
        TARGET_SDK_READER = new Dispatcher(5);
        KIND_6 = new Dispatcher(6);
        KIND_7 = new Dispatcher(7);
        JSON_VALUE_PARSER = new Dispatcher(8);
        THREAD_PARSER = new Dispatcher(9);
        KIND_10 = new Dispatcher(10);
        KIND_11 = new Dispatcher(11);
        CUSTOM_SECTION_RESULT_HANDLER = new Dispatcher(12);
        SOFTWARE_RESULT_HANDLER = new Dispatcher(13);
        ENGINEERING_RESULT_HANDLER = new Dispatcher(14);
        LANGUAGE_RESULT_HANDLER = new Dispatcher(15);
        REFERENCE_RESULT_HANDLER = new Dispatcher(16);
        WORK_RESULT_HANDLER = new Dispatcher(17);
    }
    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Errors are ignored for every kind.
     */
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kinds 12 to 16 have explicit cases. Every other kind, including 17
        // (`WORK_RESULT_HANDLER`) but also 0 or 3, lands in `default` and appends a work entry.
        switch (kind) {
            case 12: {
                // An entry is added only when the result code is RESULT_OK; any other value leaves the list untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String heading = result.getData().getStringExtra("heading");
                    String detail = result.getData().getStringExtra("detail");
                    // The entry is appended to a static list shared with `ActivityCreate`, so it
                    // survives only as long as that class's state.
                    ActivityCreate.headings.add(new CustomLabel(R.drawable.heding_custom, heading, detail));
                    ActivityCreate.adapter.notifyItemInserted(ActivityCreate.adapter.getItemCount());
                    // `notifyDataSetChanged` follows the single-item notification and makes the
                    // adapter rebind all rows.
                    ActivityCreate.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 13: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<LanguageEntry> softwareItems = ComputerFragment.softwareItems;
                    Intent nameData = result.getData();
                    // Throws `NullPointerException` when a `RESULT_OK` result carries no `Intent`.
                    // Kinds 12 and 14 to 17 call `getData()` directly, so they also throw in that
                    // case, just without a named check.
                    Objects.requireNonNull(nameData);
                    String name = nameData.getStringExtra("name");
                    Intent levelData = result.getData();
                    Objects.requireNonNull(levelData);
                    softwareItems.add(new LanguageEntry(name, levelData.getStringExtra("level")));
                    ComputerFragment.softwareAdapter.notifyItemInserted(ComputerFragment.softwareAdapter.getItemCount());
                    ComputerFragment.softwareAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 14: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    EngineeringFragment.engineeringItems.add(new LanguageEntry(result.getData().getStringExtra("name"), result.getData().getStringExtra("level")));
                    EngineeringFragment.engineeringAdapter.notifyItemInserted(EngineeringFragment.engineeringAdapter.getItemCount());
                    EngineeringFragment.engineeringAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 15: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    LanguageFragment.languages.add(new LanguageEntry(result.getData().getStringExtra("name"), result.getData().getStringExtra("level")));
                    LanguageFragment.languageAdapter.notifyItemInserted(LanguageFragment.languageAdapter.getItemCount());
                    LanguageFragment.languageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 16: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // `getStringExtra` returns null for a key the `Intent` lacks, so a missing
                    // field becomes a null in the `ReferenceItem` rather than an error.
                    ReferencesFragment.references.add(new ReferenceItem(result.getData().getStringExtra("ref_prefix"), result.getData().getStringExtra("ref_f_name"), result.getData().getStringExtra("ref_l_name"), result.getData().getStringExtra("ref_company_name"), result.getData().getStringExtra("ref_job_title"), result.getData().getStringExtra("ref_address"), result.getData().getStringExtra("ref_phone"), result.getData().getStringExtra("ref_email")));
                    ReferencesFragment.referenceAdapter.notifyItemInserted(ReferencesFragment.referenceAdapter.getItemCount());
                    ReferencesFragment.referenceAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Eleven extras are passed in the order of the `InternshipEntry` constructor
                    // arguments; reordering these keys would store values in the wrong fields.
                    WorkFragment.workItems.add(new InternshipEntry(result.getData().getStringExtra("company_name"), result.getData().getStringExtra("job_title"), result.getData().getStringExtra("work_country"), result.getData().getStringExtra("work_state"), result.getData().getStringExtra("work_city"), result.getData().getStringExtra("work_start_month"), result.getData().getStringExtra("work_start_year"), result.getData().getStringExtra("work_current"), result.getData().getStringExtra("work_end_month"), result.getData().getStringExtra("work_end_year"), result.getData().getStringExtra("work_desc")));
                    WorkFragment.workAdapter.notifyItemInserted(WorkFragment.workAdapter.getItemCount());
                    WorkFragment.workAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public Object mapResult(Object obj) {
        // Kinds 1 and 2 never return: they throw a `TimeoutException` whose cause is the input.
        // Kind 3 reports whether the cursor advanced. Every other kind reads column 0 of the next
        // row as a `Long`, or returns null when no rows remain. For example, with a cursor holding
        // one row whose value is 42, the first call returns 42L and the second returns null.
        switch (kind) {
            case 1: {
                // `obj` must be a `Throwable`; any other type makes the cast throw
                // `ClassCastException` instead of the timeout.
                throw new TimeoutException("Timed out while trying to open db.", (Throwable) obj);
            }
            case 2: {
                throw new TimeoutException("Timed out while trying to acquire the lock.", (Throwable) obj);
            }
            case 3:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                Cursor cursor = (Cursor) obj;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
        }
    }

    @Override
    public Object parseJson(JsonReader jsonReader) throws IOException {
        // Kind 8 reads one value through `ParserHelpers.readValue`, kind 9 reads a thread record,
        // and every other kind uses `ParserHelpers.read`.
        switch (kind) {
            case 8:
                return ParserHelpers.readValue(jsonReader);
            case 9:
                // Consumes exactly one JSON object. Keys other than `frames`, `name` and
                // `importance` are skipped with `skipValue`, so extra fields are tolerated.
                jsonReader.beginObject();
                String name = null;
                Integer importance = null;
                FrameList frames = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    switch (nextName) {
                        case "frames":
                            frames = ParserHelpers.readWith(jsonReader, ResumeSectionAdapter.DEFAULT_JSON_ADAPTER);
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "importance":
                            // `JsonReader.nextInt` throws when the value cannot be read as an int,
                            // which aborts the whole record.
                            importance = Integer.valueOf(jsonReader.nextInt());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // `missing` starts empty and gains one entry for each absent property, so it stays
                // empty only when all three keys were present.
                String missing = "";
                if (name == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = FileNames.join(missing, " importance");
                }
                if (frames == null) {
                    missing = FileNames.join(missing, " frames");
                }
                if (missing.isEmpty()) {
                    // The fourth `ThreadInfo` argument is always null from this parser.
                    return new ThreadInfo(name, importance, frames, null);
                }
                throw new IllegalStateException(FileNames.join("Missing required properties:", missing));
            default:
                return ParserHelpers.read(jsonReader);
        }
    }

    @Override
    public String describeContext(Object obj) {
        // Kind 5 returns the target SDK version as a string, or an empty string when the context
        // has no `ApplicationInfo`. Every other kind classifies the device.
        switch (this.kind) {
            case 5:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                Context context = (Context) obj;
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in a fixed order (television, watch, automotive on API 23 and later,
                // embedded on API 26 and later) and the first match wins. A device reporting both
                // television and watch features yields "tv", and one reporting none yields an
                // empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
        }
    }

    @Override
    public Task toTask(Object obj) {
        // The cast throws `ClassCastException` for anything other than a `FetchResponse`. The
        // result is a completed task holding null for every input.
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.forResult(null);
    }

    /**
     * Outcomes are ignored for every kind.
     */
    @Override
    public void onOutcome(Outcome outcome) {
    }
}
