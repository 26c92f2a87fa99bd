/*
 * One class, with its behaviour chosen by an integer kind, serves as several unrelated callbacks.
 * It turns database cursors and messages into lists, numbers or bytes, and parses JSON objects
 * into report records. It reads app metadata from a Context, records a successful purchase
 * consumption in preferences, and appends entries returned from the resume form screens to the
 * lists kept by the section fragments. Each public constant fixes one kind, and every interface
 * method switches on that kind. An instance therefore only behaves sensibly when called through
 * the interface its kind belongs to; any other call falls into that method's default branch.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.google.firebase.FirebaseCommonRegistrar;
import com.mopub.mobileads.BaseWebView;
import com.mopub.mobileads.MoPubWebViewController;

import coding.OutputEncoder;

import components.ResponseCollector;

import di.DefaultEventBuilderFactory;
import app.di.EventBuilderFactory;


import app.resume.form.ComputerFragment;
import app.resume.form.EducationFragment;
import app.resume.form.InternshipFragment;
import app.resume.form.ProjectsFragment;
import app.resume.form.TrainingFragment;

import in.brarania.resumaker.ActivitySettings;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

import messages.SerializableMessage;

import app.resume.model.EducationEntry;
import app.resume.model.InternshipEntry;
import app.resume.model.LanguageEntry;
import app.resume.model.ProjectEntry;
import app.resume.model.TrainingEntry;

import app.eventstore.TransportDatabase;

import report.FileEntry;
import report.KeyValuePair;
import report.NativeLibraryInfo;
import report.ProtoMessage;

import reportjson.ReportJsonParser;

import androidx.activity.result.ActivityResultCallback;

import serialization.ReportSerializer;

import text.TextUtil;

import transport.EventCallback;

import app.resume.ui.EducationAdapter;
import app.resume.ui.InternshipAdapter;
import app.resume.ui.LanguageAdapter;
import app.resume.ui.ProjectAdapter;
import app.resume.ui.TrainingAdapter;

import util.PriorityCodes;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour an instance provides.
 */
public final class ResumeSectionAdapter
        implements TransportDatabase.Converter, ResponseCollector.Listener, ReportJsonParser.ResultCallback, EventCallback, MoPubWebViewController.WebViewCacheListener, ActivityResultCallback<ActivityResult>, ConsumeResponseListener {
    /**
     * Kinds group by interface: 1–4, 11 and 12 serve convert; 5 and 6 serve resolveString; 7–10
     * serve readJson; 13 is the purchase listener; 14 the cache listener; 15–19 serve
     * onActivityResult.
     */
    public static final ResumeSectionAdapter TRANSPORT_CONTEXTS_QUERY = new ResumeSectionAdapter(1);
    public static final ResumeSectionAdapter FIRST_LONG_READER = new ResumeSectionAdapter(2);
    public static final ResumeSectionAdapter EVENT_LIST_READER = new ResumeSectionAdapter(3);
    public static final ResumeSectionAdapter BLOB_CONCAT_READER = new ResumeSectionAdapter(4);
    public static final ResumeSectionAdapter MIN_SDK_READER = new ResumeSectionAdapter(5);
    public static final ResumeSectionAdapter INSTALLER_NAME_READER = new ResumeSectionAdapter(6);
    public static final ResumeSectionAdapter KEY_VALUE_ADAPTER = new ResumeSectionAdapter(7);
    public static final ResumeSectionAdapter FILE_ENTRY_ADAPTER = new ResumeSectionAdapter(8);
    public static final ResumeSectionAdapter NAMED_SIZE_ADAPTER = new ResumeSectionAdapter(9);
    public static final ResumeSectionAdapter DEFAULT_JSON_ADAPTER = new ResumeSectionAdapter(10);
    public static final ResumeSectionAdapter PROTO_BYTES_CONVERTER = new ResumeSectionAdapter(11);
    public static final ResumeSectionAdapter MESSAGE_BYTES_CONVERTER = new ResumeSectionAdapter(12);
    public static final ResumeSectionAdapter PURCHASE_LISTENER = new ResumeSectionAdapter(13);
    public static final ResumeSectionAdapter CACHE_LISTENER = new ResumeSectionAdapter(14);
    public static final ResumeSectionAdapter SKILL_RESULT_HANDLER = new ResumeSectionAdapter(15);
    public static final ResumeSectionAdapter EDUCATION_RESULT_HANDLER = new ResumeSectionAdapter(16);
    public static final ResumeSectionAdapter INTERNSHIP_RESULT_HANDLER = new ResumeSectionAdapter(17);
    public static final ResumeSectionAdapter PROJECT_RESULT_HANDLER = new ResumeSectionAdapter(18);
    public static final ResumeSectionAdapter TRAINING_RESULT_HANDLER = new ResumeSectionAdapter(19);
    /**
     * Fixed at construction and never changed, so an instance's behaviour is constant for its
     * lifetime; every switch below reads only this value.
     */
    public final int kind;

    public ResumeSectionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kinds 15–18 have their own cases and every other kind, including 19, takes the training
        // branch in default. In each case, a result code other than RESULT_OK (for example a
        // cancelled form) returns without touching any list.
        switch (this.kind) {
            case 15:
                // Skill result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The list and adapter are static fields owned by ComputerFragment, so that
                    // fragment must have set them up before a result arrives.
                    ArrayList<LanguageEntry> skillItems = ComputerFragment.osItems;
                    Intent data = result.getData();
                    // Fails early with a NullPointerException when the result carries no Intent,
                    // before any extra is read.
                    Objects.requireNonNull(data);
                    // The extra keys must match the names the form screen puts into its result
                    // Intent; a missing key yields a null field in the new entry.
                    String name = data.getStringExtra("name");
                    String level = result.getData().getStringExtra("level");
                    skillItems.add(new LanguageEntry(name, level));
                    LanguageAdapter adapter = ComputerFragment.osAdapter;
                    // The item count is taken after the add. The full-list notification that
                    // follows redraws every row regardless of that position.
                    adapter.notifyItemInserted(adapter.getItemCount());
                    ComputerFragment.osAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 16:
                // Education result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<EducationEntry> educationItems = EducationFragment.educationItems;
                    // Thirteen extras are read in the exact order of the EducationEntry
                    // constructor parameters; reordering these arguments would silently swap
                    // fields.
                    String school = result.getData().getStringExtra("school");
                    String board = result.getData().getStringExtra("board");
                    String country = result.getData().getStringExtra("country");
                    String state = result.getData().getStringExtra("state");
                    String city = result.getData().getStringExtra("city");
                    String degree = result.getData().getStringExtra("degree");
                    String field = result.getData().getStringExtra("field");
                    String graduation = result.getData().getStringExtra("graduation");
                    String month = result.getData().getStringExtra("month");
                    String year = result.getData().getStringExtra("year");
                    String marks = result.getData().getStringExtra("marks");
                    String type = result.getData().getStringExtra("type");
                    String division = result.getData().getStringExtra("division");
                    educationItems.add(new EducationEntry(school, board, country, state, city, degree, field, graduation, month, year, marks, type, division));
                    EducationAdapter adapter = EducationFragment.educationAdapter;
                    adapter.notifyItemInserted(adapter.getItemCount());
                    EducationFragment.educationAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 17:
                // Internship result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<InternshipEntry> internshipItems = InternshipFragment.internships;
                    // Internship keys carry an "internship_" prefix, unlike the unprefixed
                    // education keys, so each form's result keys are matched per section.
                    String companyName = result.getData().getStringExtra("internship_company_name");
                    String jobTitle = result.getData().getStringExtra("internship_job_title");
                    String country = result.getData().getStringExtra("internship_country");
                    String state = result.getData().getStringExtra("internship_state");
                    String city = result.getData().getStringExtra("internship_city");
                    String startMonth = result.getData().getStringExtra("internship_start_month");
                    String startYear = result.getData().getStringExtra("internship_start_year");
                    // The "current" flag travels as a String extra and is stored unchanged; the
                    // end month and year are still read even when it is set.
                    String internshipCurrent = result.getData().getStringExtra("internship_current");
                    String endMonth = result.getData().getStringExtra("internship_end_month");
                    String endYear = result.getData().getStringExtra("internship_end_year");
                    String description = result.getData().getStringExtra("internship_desc");
                    internshipItems.add(new InternshipEntry(companyName, jobTitle, country, state, city, startMonth, startYear, internshipCurrent, endMonth, endYear, description));
                    InternshipAdapter adapter = InternshipFragment.internshipAdapter;
                    adapter.notifyItemInserted(adapter.getItemCount());
                    InternshipFragment.internshipAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 18:
                // Project result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<ProjectEntry> projectItems = ProjectsFragment.projects;
                    String projectName = result.getData().getStringExtra("project_name");
                    String startMonth = result.getData().getStringExtra("project_start_month");
                    String startYear = result.getData().getStringExtra("project_start_year");
                    String projectCurrent = result.getData().getStringExtra("project_current");
                    String endMonth = result.getData().getStringExtra("project_end_month");
                    String endYear = result.getData().getStringExtra("project_end_year");
                    String description = result.getData().getStringExtra("project_desc");
                    String type = result.getData().getStringExtra("project_type");
                    String client = result.getData().getStringExtra("project_client");
                    String role = result.getData().getStringExtra("project_role");
                    String size = result.getData().getStringExtra("project_size");
                    String technologies = result.getData().getStringExtra("project_technologies");
                    String url = result.getData().getStringExtra("project_url");
                    String credit = result.getData().getStringExtra("project_credit");
                    // All fourteen project fields are positional constructor arguments, so their
                    // order must follow the ProjectEntry parameter list.
                    projectItems.add(new ProjectEntry(projectName, startMonth, startYear, projectCurrent, endMonth, endYear, description, type, client, role, size, technologies, url, credit));
                    ProjectAdapter adapter = ProjectsFragment.projectAdapter;
                    adapter.notifyItemInserted(adapter.getItemCount());
                    ProjectsFragment.projectAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Training result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<TrainingEntry> trainingItems = TrainingFragment.trainingItems;
                    String trainingName = result.getData().getStringExtra("training_name");
                    String institute = result.getData().getStringExtra("training_institute");
                    String trainingStatus = result.getData().getStringExtra("training_status");
                    String year = result.getData().getStringExtra("training_year");
                    // Training entries take only four values: name, institute, status and year.
                    trainingItems.add(new TrainingEntry(trainingName, institute, trainingStatus, year));
                    TrainingAdapter adapter = TrainingFragment.trainingAdapter;
                    adapter.notifyItemInserted(adapter.getItemCount());
                    TrainingFragment.trainingAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public Object convert(Object obj) {
        // Kinds 2 and 3 expect a Cursor, kind 1 a SQLiteDatabase, kind 11 a ProtoMessage, and the
        // default branch a SerializableMessage. A wrong type fails with a ClassCastException.
        switch (this.kind) {
            case 1:
                // DISTINCT returns each transport context once even when many events point at it.
                // The column order (_id, backend_name, priority, extras) must stay in step with
                // the column indexes read by EVENT_LIST_READER in case 3.
                return TransportDatabase.withCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                        EVENT_LIST_READER);
            case 2:
                Cursor cursor = (Cursor) obj;
                // Reads only the first column of the first row; an empty result gives 0L rather
                // than null, so callers cannot tell "no row" from a stored zero.
                if (!cursor.moveToNext()) {
                    return 0L;
                }
                return cursor.getLong(0);
            case 3:
                Cursor contextCursor = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                // Column 0 (_id) is selected but never read; each row becomes one built context
                // with backend name, priority and optional extras.
                while (contextCursor.moveToNext()) {
                    EventBuilderFactory.Builder builder = EventBuilderFactory.builder();
                    builder.setBackendName(contextCursor.getString(1));
                    // The stored integer priority is mapped back through PriorityCodes.fromInt, so
                    // stored values must be ones that mapping accepts.
                    builder.setPriority(PriorityCodes.fromInt(contextCursor.getInt(2)));
                    String extras = contextCursor.getString(3);
                    ((DefaultEventBuilderFactory.Builder) builder).extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            case 4:
                // Two passes are used because the final size is unknown until every row is read.
                // For example, blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied at offset 3. An empty cursor yields a zero-length array.
                Cursor blobCursor = (Cursor) obj;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] combined = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, combined, offset, chunk.length);
                    offset += chunk.length;
                }
                return combined;
            case 11:
                // The message is first encoded to a String by the report serializer, then turned
                // into UTF-8 bytes.
                return ReportSerializer.DEFAULT.encode((ProtoMessage) obj).getBytes(Charset.forName("UTF-8"));
            default:
                SerializableMessage message = (SerializableMessage) obj;
                Objects.requireNonNull(message);
                try {
                    // The array is sized to the message's own reported size, and the target writes
                    // only within those bounds.
                    int size = message.serializedSize();
                    byte[] bytes = new byte[size];
                    OutputEncoder.ByteArrayTarget output = new OutputEncoder.ByteArrayTarget(bytes, 0, size);
                    message.writeTo(output);
                    // Leftover space means writeTo produced fewer bytes than serializedSize
                    // promised, so the array would end in unwritten zero bytes. That case throws
                    // instead of returning it.
                    if (output.remaining() == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // An IOException from the in-memory write is rethrown unchecked, with a
                    // message built by the message's describeFailure for the target "byte array".
                    throw new RuntimeException(message.describeFailure("byte array"), e);
                }
        }
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Accumulates the names of absent required properties, each with a leading space, so they
        // can all be reported in one exception.
        String missing = "";
        // Declared before the switch but only set by case 9.
        Long baseAddress = null;
        switch (this.kind) {
            case 7:
                jsonReader.beginObject();
                String key = null;
                String value = null;
                // Unrecognised names are skipped with skipValue, so extra fields in the JSON never
                // break parsing. A repeated name keeps its last value.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    Objects.requireNonNull(name);
                    if (name.equals("key")) {
                        key = jsonReader.nextString();
                        Objects.requireNonNull(key, "Null key");
                    } else if (name.equals("value")) {
                        value = jsonReader.nextString();
                        Objects.requireNonNull(value, "Null value");
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                if (key == null) {
                    missing = " key";
                }
                if (value == null) {
                    // With both fields absent the message reads "Missing required properties: key
                    // value"; with only value absent it reads "Missing required properties:
                    // value".
                    missing = TextUtil.concat(missing, " value");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(TextUtil.concat("Missing required properties:", missing));
                }
                // The third constructor argument is always null here.
                return new KeyValuePair(key, value, null);
            case 8:
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    Objects.requireNonNull(name);
                    if (name.equals("filename")) {
                        filename = jsonReader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    } else if (name.equals("contents")) {
                        // File contents arrive as Base64 text decoded with NO_WRAP; malformed
                        // Base64 makes decode throw IllegalArgumentException out of this method.
                        contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                        Objects.requireNonNull(contents, "Null contents");
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = TextUtil.concat(missing, " contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(TextUtil.concat("Missing required properties:", missing));
                }
                return new FileEntry(filename, contents, null);
            case 9:
                jsonReader.beginObject();
                Long size = null;
                String libraryName = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    Objects.requireNonNull(name);
                    // Only name, size and baseAddress are required; uuid is optional and stays
                    // null when absent.
                    switch (name) {
                        case "name":
                            libraryName = jsonReader.nextString();
                            Objects.requireNonNull(libraryName, "Null name");
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid field is Base64 text whose decoded bytes are turned back
                            // into a String with ProtoMessage.CHARSET.
                            byte[] uuidBytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            uuid = new String(uuidBytes, ProtoMessage.CHARSET);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Missing properties are checked in the order baseAddress, size, name, so a record
                // lacking size and name reports "Missing required properties: size name".
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = TextUtil.concat(missing, " size");
                }
                if (libraryName == null) {
                    missing = TextUtil.concat(missing, " name");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(TextUtil.concat("Missing required properties:", missing));
                }
                return new NativeLibraryInfo(baseAddress, size, libraryName, uuid, null);
            default:
                // Kind 10, and any other kind not listed, hands the whole reader to
                // ReportJsonParser.parse.
                return ReportJsonParser.parse(jsonReader);
        }
    }

    @Override
    public String resolveString(Object obj) {
        // Both branches cast the argument to Context; kind 5 gives the minimum SDK level and every
        // other kind the installer package name.
        switch (this.kind) {
            case 5:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24 (Android N), so older
                // devices, or a null ApplicationInfo, yield an empty string rather than a number.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                return "";
            default:
                Context context = (Context) obj;
                // getInstallerPackageName returns null for apps installed without a recorded
                // installer, for example by sideloading. That case returns "" so callers never
                // receive null.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
        }
    }

    public void onConsumeResponse(BillingResult billingResult, String str) {
        int code = ActivitySettings.SettingsFragment.DEFAULT_STATE;
        // Billing response code 0 is the success code. Only then is the "pro" flag written; any
        // other code leaves the preference unchanged. apply() updates the in-memory preferences at
        // once and writes to disk in the background.
        if (billingResult.getResponseCode() == 0) {
            ActivitySettings.prefsEditor.putBoolean("pro", true).apply();
        }
    }

    @Override
    public void onReady(BaseWebView baseWebView) {
    }
}
