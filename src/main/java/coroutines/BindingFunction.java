/*
 * Implements one two-argument callback whose job is fixed by kind at construction, with owner as
 * the object that branch reads from. Kind 0 is a fold step over the elements of an emission's
 * coroutine context: it checks each element against the collecting context of a SafeCollector
 * owner and returns a running count. Every other kind binds a RecyclerView ItemViewHolder, passed
 * as the first argument, and usually an item, passed as the second, to views found by id, then
 * returns Unit. Each branch casts owner, first and second without checking, so kind and argument
 * types must match.
 */
package coroutines;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import aris.hacker.launcher.view.ConfigDialog;

import app.billing.FolderIcon;
import app.billing.FolderIconCatalog;

import app.dialog.SelectionCheckListener;
import app.dialog.ThemeDialogController;
import app.dialog.WidgetPickerDialog;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import app.home.ActionClickListener;
import app.home.DialogActionListener;
import app.home.MainMenuFragment;

import app.home.data.HomeFolderEntity;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;


import core.AppContextHolder;

import app.image.ImageLoader;

import app.prefs.PreferenceStore;

import kotlin.text.StringsKt;

import adapter.ItemViewHolder;

import model.AppItem;

import kotlin.Unit;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlinx.coroutines.flow.internal.SafeCollector;

import config.FontSizeClickListener;

import v1.LineSplitViewModel;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WidgetContext;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BindingFunction extends Lambda implements Function2 {
   /**
    * Selects the branch of invoke: 0 is the context check, 1 to 7 are specific row binders, and
    * any other value falls to the text-line binder.
    */
   public final int kind;

   /**
    * Cast differently per kind: SafeCollector, MainMenuFragment, Context, ThemeDialogController,
    * WidgetPickerDialog, ConfigDialog or LineSplitViewModel.
    */
   public final Object owner;

   public BindingFunction(int kind, Object owner) {
      // Arity 2 matches Function2.
      super(2);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit done = Unit.INSTANCE;
      Object owner = this.owner;

      switch(this.kind) {
      case 0: {
         // Called once per context element with the count so far; the value returned becomes the
         // count for the next call.
         int count = ((Number)first).intValue();
         Element element = (Element)second;
         Key key = element.getKey();
         // The collector's element under the same key, or null if the collector context has none.
         Element collectorElement = ((SafeCollector)owner).collectContext.get(key);
         if (key == Job.Key) {
            Job collectorJob = (Job)collectorElement;
            Job job = (Job)element;
            Job emissionJob = null;

            // Walk up past channel coroutines to find the job the emission really comes from.
            while (job != null) {
               // The walk stops at the collector's own job or at the first job that is not a
               // ScopeCoroutine. For example, an emission job that is a ScopeCoroutine whose
               // parent is the collector job resolves to the collector job and passes.
               if (job == collectorJob || !(job instanceof ScopeCoroutine)) {
                  emissionJob = job;
                  break;
               }

               JobSupport jobImpl = (JobSupport)job;
               Job parentHandle = jobImpl.getParent();
               if (parentHandle != null) {
                  job = parentHandle;
                  continue;
               }

               // A ScopeCoroutine with no parent ends the walk with emissionJob still null, which
               // passes only when the collector has no job either.
               job = null;
            }

            // Any other resolved job means the emission came from a different coroutine, so the
            // call fails instead of counting.
            if (emissionJob != collectorJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }

            // A null collector job adds nothing, so a Job element counts only when the collector
            // actually holds one.
            return collectorJob != null ? count + 1 : count;
         }

         // Any other key counts only when it is the very same element object. A mismatch returns
         // Integer.MIN_VALUE, and later calls add one to it, so the count stays far below zero
         // instead of reaching a real element count.
         return element != collectorElement ? Integer.MIN_VALUE : count + 1;
      }
      case 1: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         Intrinsics.checkNotNullParameter(holder, "holder");
         // The shared Application must be set before binding; if it is not, the Kotlin helper
         // throws, so the throw null after it is never reached.
         Application application = AppContextHolder.instance;
         if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }

         Drawable drawable = ContextCompat.getDrawable(application, 2131230963);
         View itemView = holder.itemView;
         // The icon is set only when both the drawable and the view resolve. A missing resource or
         // a layout without that id leaves the row as it is.
         if (drawable != null) {
            ImageView icon = (ImageView)itemView.findViewById(2131362017);
            if (icon != null) {
               icon.setImageDrawable(drawable);
            }
         }

         MainMenuFragment fragment = (MainMenuFragment)owner;
         String subject = "Feedback for " + fragment.requireContext().getResources().getString(2131886128);
         // The body sits in an ObjectRef, a mutable holder, so the listener gets a shared
         // reference rather than a fixed string. It starts with the subject text and a newline,
         // followed by a fixed line.
         ObjectRef body = new ObjectRef();
         body.element = "Feedback for " + fragment.requireContext().getResources().getString(2131886128) + "\n";
         body.element = String.valueOf(body.element) + "Version: 2.0.0-h (20000)\n\n";
         itemView.setOnClickListener(new ActionClickListener(holder, subject, body, 0));
         return done;
      }
      case 2: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         Intrinsics.checkNotNullParameter(holder, "holder");
         // The row click goes to DialogActionListener with 1 and the owner as its Context; nothing
         // item-specific is passed.
         DialogActionListener listener = new DialogActionListener(1, (Context)owner);
         holder.itemView.setOnClickListener(listener);
         return done;
      }
      case 3: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         AppItem item = (AppItem)second;
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(item, "item");
         View itemView = holder.itemView;
         ((ImageView)itemView.findViewById(2131362210)).setImageDrawable(item.icon);
         ((TextView)itemView.findViewById(2131362690)).setText(item.label);
         CompoundButton button = (CheckBox)itemView.findViewById(2131361975);
         ThemeDialogController controller = (ThemeDialogController)owner;
         // Drops the listener from the view's previous binding before setting the checked state.
         button.setOnCheckedChangeListener(null);
         // The checked state comes from whether the owner's LinkedHashSet holds this item's key.
         button.setChecked(((LinkedHashSet)controller.context).contains(item.key));
         // The new listener is attached only after setChecked, so the programmatic change above
         // reaches no listener. Later user toggles reach SelectionCheckListener for this item.
         button.setOnCheckedChangeListener(new SelectionCheckListener(controller, item));
         return done;
      }
      case 4: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         FolderIcon item = (FolderIcon)second;
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(item, "item");
         ImageView icon = (ImageView)holder.itemView.findViewById(2131362216);
         icon.setImageResource(item.drawableRes);
         WidgetPickerDialog dialog = (WidgetPickerDialog)owner;
         icon.setColorFilter(ContextCompat.getColor(dialog.context, 2131099988));
         String iconName = (String)dialog.iconName;
         // areEqual treats two nulls as equal, so an item with no resName is highlighted when
         // iconName is also null. Otherwise the tile gets the other background.
         if (Intrinsics.areEqual(item.resName, iconName)) {
            icon.setBackgroundResource(2131230869);
         } else {
            icon.setBackgroundResource(2131230840);
         }

         return done;
      }
      case 5: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         HomeFolderEntity item = (HomeFolderEntity)second;
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(item, "item");
         View itemView = holder.itemView;
         ImageView icon = (ImageView)itemView.findViewById(2131362215);
         // The drawable is looked up through FolderIconCatalog by its stored name, then tinted
         // with the same color resource as kind 4.
         icon.setImageResource(FolderIconCatalog.findDrawableRes(item.iconResName));
         icon.setColorFilter(ContextCompat.getColor((Context)((ThemeDialogController)owner).context, 2131099988));
         ((TextView)itemView.findViewById(2131362695)).setText(item.name);
         return done;
      }
      case 6: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         WidgetContext item = (WidgetContext)second;
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(item, "item");
         // Logs the URL under the SelectWidgetDialog tag for each bound row before loading it.
         String url = item.url;
         String message = "widgetUrl: " + url;
         Intrinsics.checkNotNullParameter(message, "message");
         if (1 != 0) {
            Log.d("SelectWidgetDialog", message);
         }

         View itemView = holder.itemView;
         View preview = itemView.findViewById(2131362219);
         Intrinsics.checkNotNullExpressionValue(preview, "holder.itemView.findViewById(R.id.ivPreview)");
         // After the preview load starts, the marker view is made visible (View.VISIBLE, 0) when
         // the owner reports item.id enabled. Otherwise it is set to View.GONE (8), which also
         // removes its space from the layout.
         ImageLoader.load(url, (ImageView)preview, 0, null, 12);
         ((ImageView)itemView.findViewById(2131362217)).setVisibility(((WidgetPickerDialog)owner).isEnabled(item.id) ? 0 : 8);
         return done;
      }
      case 7: {
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         Intrinsics.checkNotNullParameter(holder, "holder");
         SharedPreferences preferences = PreferenceStore.get();
         Context context = AppContextHolder.instance;
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }

         // A stored console_text_size wins; the integer resource is used only as the default when
         // nothing is stored.
         int textSize = preferences.getInt("console_text_size", context.getResources().getInteger(2131427338));
         View itemView = holder.itemView;
         TextView sizeView = (TextView)itemView.findViewById(2131362019);
         sizeView.setText(String.valueOf(textSize));
         // The listener gets the dialog, the size view and the size read here, so it starts from
         // the value shown at bind time.
         itemView.setOnClickListener(new FontSizeClickListener((ConfigDialog)owner, sizeView, textSize));
         return done;
      }
      default: {
         // Kind 8 and any kind not matched above land here, rendering a multi-line string into one
         // TextView with the owner's color and size.
         RecyclerView.ViewHolder holder = (ItemViewHolder)first;
         CharSequence item = (String)second;
         Intrinsics.checkNotNullParameter(holder, "hodler");
         Intrinsics.checkNotNullParameter(item, "item");
         TextView textView = (TextView)holder.itemView.findViewById(2131362006);
         LineSplitViewModel model = (LineSplitViewModel)owner;
         textView.setTextColor(model.textColor);
         // Splitting by hand on newline with limit 0 follows Kotlin's split, so every segment is
         // kept, including empty ones between and after newlines.
         Pattern pattern = Pattern.compile("\n");
         Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
         StringsKt.requireNonNegativeLimit(0);
         Matcher matcher = pattern.matcher(item);
         List lines;
         if (!matcher.find()) {
            // Text with no newline stays as a single line, so an empty string yields one empty
            // line.
            lines = CollectionsKt.listOf(item.toString());
         } else {
            ArrayList parts = new ArrayList<>(10);
            int start = 0;

            do {
               parts.add(item.subSequence(start, matcher.start()).toString());
               start = matcher.end();
            } while (matcher.find());

            // The segment after the last newline is always added, and it is empty when the text
            // ends in a newline.
            parts.add(item.subSequence(start, item.length()).toString());
            lines = parts;
         }

         // Drop trailing empty lines.
         List trimmed;
         // Example: the text a, two newlines, b, two newlines splits into "a", "", "b", "", "".
         // Scanning back stops at "b", nextIndex() is then 2, and take keeps the first 3 elements.
         trimLines: {
            if (!lines.isEmpty()) {
               ListIterator iterator = lines.listIterator(lines.size());

               while (iterator.hasPrevious()) {
                  if (((String)iterator.previous()).length() != 0) {
                     trimmed = CollectionsKt.take((Iterable)lines, iterator.nextIndex() + 1);
                     break trimLines;
                  }
               }
            }

            // Reached when every line is empty, including empty input, so nothing is appended and
            // the view gets empty text.
            trimmed = CollectionsKt.emptyList();
         }

         String[] lineArray = (String[])((Collection)trimmed).toArray(new String[0]);
         StringBuilder builder = new StringBuilder();
         int lineCount = 0;

         // Leading spaces become non-breaking spaces so HTML keeps the indentation.
         for (String line : lineArray) {
            // lineCount lets the join below skip the separator after the last line.
            lineCount++;
            // Each leading space becomes &#160;, so "  x" becomes "&#160;&#160;x". A line of only
            // spaces becomes all &#160; with nothing appended after it.
            if (StringsKt.startsWith(line, " ", false)) {
               int length = line.length();
               for (int index = 0; index < length; index++) {
                  if (line.charAt(index) != ' ') {
                     String rest = line.substring(index);
                     Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                     builder.append(TextUtils.htmlEncode(rest));
                     break;
                  }

                  builder.append("&#160;");
               }
            } else {
               // Both this text and the rest of an indented line go through htmlEncode, so
               // characters such as < and & are shown as written instead of being read as markup
               // by fromHtml.
               builder.append(TextUtils.htmlEncode(line));
            }

            if (lineCount < lineArray.length) {
               builder.append("\n");
            }
         }

         String text = builder.toString();
         Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
         Pattern newline = Pattern.compile("\n");
         Intrinsics.checkNotNullExpressionValue(newline, "compile(...)");
         // Newlines turn into <br/> only after encoding, so these breaks are the only tags
         // fromHtml sees.
         String html = newline.matcher(text).replaceAll("<br/>");
         Intrinsics.checkNotNullExpressionValue(html, "replaceAll(...)");
         Spanned spanned = Html.fromHtml(html);
         Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(\n            sb…gex(), \"<br/>\")\n        )");
         textView.setText(spanned);
         // Size is applied on every bind, so a recycled view picks up the owner's current
         // textSize.
         textView.setTextSize(model.textSize);
         return done;
      }
      }
   }
}
