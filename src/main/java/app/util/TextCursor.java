/*
 * Wraps one object in source and uses it in the role its constructor picked, with position as that
 * role's number. For a string it is a case-insensitive parsing cursor whose read methods advance
 * position. A DialogParams source builds an AppDialog with position as its theme, and a Mode gives
 * snapshots. A CompressFormat makes transform encode bitmaps at quality position, a
 * BottomSheetBehavior is set to state position on click, and an AddressActivity receives an
 * address lookup response. Each role's methods cast source to that role's type, so a call that
 * does not match the constructor throws ClassCastException.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.click.AppDialog;
import app.click.ChoiceAdapter;
import app.click.ClickDispatcher2;
import app.click.DialogController;
import app.click.DialogParams;
import app.ui.Util;

import org.jsoup.helper.ValidationException;

import text.StringUtil;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.zalrevio.customer.welcome.AddressActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import listener.ClickListener;

import state.Mode;
import state.Snapshot;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import model.Item;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class TextCursor implements ClickListener, Response.Listener, ResourceTranscoder {

    /**
     * Read by every role; its runtime type must match the methods called, since none of them check
     * it first.
     */
    public final Object source;
    /**
     * Read offset for the string methods; other roles use it as theme id, compression quality,
     * sheet state or address index.
     */
    public int position;
    /**
     * Only toString reads it, and only 0 changes the output.
     */
    public int kind;

    public TextCursor( String s ){
        kind = 0;
        position = position + 0;
        // A null string is rejected here, so the string methods never see a null source.
        org.jsoup.helper.Validate.notNull( s );
        source = s;
    }

    public TextCursor(Context context){

        this(context, AppDialog.resolveTheme(context, 0) );
    }

    public TextCursor(Context context, int themeId){
        kind = 1;
        source = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, themeId)));
        // position is still zero here, so the masking leaves exactly themeId, which createDialog
        // passes on to AppDialog.
        position = (position & 0) | themeId;
    }
    public TextCursor(int i, Item[] items ){
        kind = 2;
        position = i;
        source = items;
    }
    public TextCursor( int i, int j, Object obj ){
        kind = j;
        source = obj;
        position = i;
    }

    // 6 makes a snapshot source at the default mode; any other value a JPEG encoder at quality 100
    public TextCursor( int i ){
        // For example, 3 gives position 100, kind 3 and JPEG for transform, while 6 gives position
        // 0, kind 6 and Mode.DEFAULT for snapshot.
        this( i == 6 ? 0 : 100, i == 6 ? 6 : 3, i == 6 ? ( Object ) Mode.DEFAULT : Bitmap.CompressFormat.JPEG );
    }


    public static TextCursor create(){
        // Because the argument is 6, snapshot() on the result returns position 0 with
        // Mode.DEFAULT.
        return new TextCursor(6);
    }

    /**
     * Drops each backslash unless the raw character before it was also a backslash. For a\\b the
     * first backslash goes and the second stays, giving a\b. With three in a row, the second and
     * third are both kept.
     */
    public static String unescape( final String source ){
        final StringBuilder sb = StringUtil.newBuilder();

        char prev = 0;
        for ( char ch : source.toCharArray() ) {
            if ( ch != '\\' || prev == '\\' ) {
                sb.append( ch );
            }
            prev = ch;
        }

        return StringUtil.build( sb );
    }

    public char nextChar(){
        // Returns the char at position, then advances. At the end it throws
        // StringIndexOutOfBoundsException, so callers check isAtEnd first.
        return ( ( String ) source ).charAt(position++);
    }

    public boolean isAtEnd(){
        return ( ( String ) source ).length() - position == 0;
    }

    /**
     * Expects position on the open marker and reads through its matching close, returning what
     * lies between. For "(a(b))c" with '(' and ')', level goes 1,1,2,2,1,0 and end stops at 5, so
     * it returns "a(b)" and leaves position on c.
     */
    public String readBalanced( final char open, final char close ) {
        char prev = 0;
        int level = 0;

        boolean inSingle = false;
        boolean inDouble = false;
        boolean inQ = false;

        int start = -1;
        int end   = -1;

        while( !isAtEnd() ) {
            final char next = nextChar();

            // A char right after a backslash never toggles quotes or changes the level; only \Q
            // and \E there switch the literal section on and off.
            if ( prev != '\\' ) {
                // next != open lets a quote char itself serve as the open marker instead of
                // starting a quoted run.
                if ( next == '\'' && next != open && !inDouble ) {
                    inSingle = !inSingle;
                }
                else
                if ( next == '"' && next != open && !inSingle ) {
                    inDouble = !inDouble;
                }

                if( inSingle || inDouble || inQ ){
                    // quoted text neither counts markers nor moves the end
                    if ( level <= 0 ) {
                        // A quote met before any open marker ends the read at once, with an empty
                        // result and no error.
                        break;
                    }
                    prev = next;
                    continue;
                }

                if( next == open ){
                    ++level;
                    if( start == -1 ) {
                        start = position;
                    }

                } else if(
                        next == close
                ){
                    // level can drop below zero when the first char is a close, which also stops
                    // the loop.
                    --level;
                }
            } else {
                if ( next == 'Q' ) {
                    inQ = true;
                }
                else if ( next == 'E' ) {
                    inQ = false;
                }
            }

            // The close that brings level to zero does not move end, so end marks the index just
            // past the last inner char.
            if ( level > 0 && prev != 0 ) {
                end = position;
            }

            // If the first char read is not the open marker, level stays at or below zero and the
            // loop stops after consuming that one char.
            if ( level <= 0 ) {
                break;
            } else {
                prev = next;
            }
        }

        // end stays -1 when nothing inside was read, giving "". Otherwise start is the index just
        // after the first open marker.
        final String result = end >= 0 ? ( ( String ) source ).substring( start, end ) : "";

        if ( level > 0 ) {
            // Running out of input while a marker is still open throws, carrying the text read so
            // far.
            throw new ValidationException(
                    Util.concat3(
                            "Did not find balanced marker at '", result, "'"
                    )
            );
        } else {
            return result;
        }
    }

    /**
     * Returns text from position up to the next ')' and steps past that paren. At "ab)c" it
     * returns "ab" and leaves position on c; with no ')' it returns the rest.
     */
    public String readUntilCloseParen(){
        final int idx = ( ( String ) source ).indexOf(")", position);

        String read;

        if( idx != -1 ){
            read = ( ( String ) source ).substring(position, idx );
            position += read.length();
        }
        else{
            read = consumeRest();
        }

        // When the rest was consumed this matches nothing and leaves position at the end.
        tryConsume(")");

        return read;
    }

    public String consumeRest(){
        final String rest = ( ( String ) source ).substring(position);
        // Leaves position at the length, so isAtEnd is true afterwards.
        position = ( ( String ) source ).length();
        return rest;
    }

    /**
     * Reads a run of letters, digits, '-' and '_'. "foo-bar baz" gives "foo-bar", and a position
     * not on such a char gives "".
     */
    public String readWord(){
        final int prev = position;

        while( !isAtEnd() ) {
            if( !atWordChar() ){
                // '-' and '_' also belong to a word
                boolean hit = false;
                final char c = ( ( String ) source ).charAt(position);
                for( char ch : new char[]{ '-', '_' } ){
                    if( c == ch )
                    {
                        hit = true;
                        break;
                    }
                }
                if( !hit ){
                    break;
                }
            }
            ++position;
        }

        return ( ( String ) source ).substring(prev, position);
    }

    public boolean atWordChar(){
        // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
        return !isAtEnd() && Character.isLetterOrDigit((( String ) source ).charAt(position));
    }

    public boolean skipWhitespace(){
        boolean hit = false;
        while( !isAtEnd() && StringUtil.isWhitespace( ( ( String ) source ).charAt(position) ) ) {
            ++position;
            hit = true;
        }
        // True only when at least one whitespace char was skipped.
        return hit;
    }

    public boolean tryConsume( final String s ) {
        if ( startsWithIgnoreCase( s ) ) {
            // Advances only on a case-insensitive match; on no match position stays put.
            position += s.length();
            return true;
        }

        return false;
    }

    public void consume( final String s ) {
        if( !startsWithIgnoreCase( s ) ){
            // On mismatch position is unchanged when this throws.
            throw new IllegalStateException("Queue did not match expected sequence");
        }

        if( s.length() > ( ( String ) source ).length() - position ){
            throw new IllegalStateException("Queue not long enough to consume sequence");
        }

        position += s.length();
    }

    public boolean startsWithAny( final String... arr ) {
        for ( String s : arr ) {
            if ( startsWithIgnoreCase( s )) {
                return true;
            }
        }

        // No arguments also gives false.
        return false;
    }

    public boolean startsWithIgnoreCase( final String s ){
        // False when s would run past the end; an empty s always matches.
        return ( ( String ) source ).regionMatches( true, position, s, 0, s.length() );
    }

    public Snapshot snapshot(){
        // Needs a Mode source, as made by create() or TextCursor(6).
        return new Snapshot( position, ( Mode ) source );
    }

    @Override public String toString(){
        switch( kind ) {
            default:
                // Every kind other than 0 falls back to Object.toString.
                return super.toString();
            case 0:
                return ( ( String ) source ).substring( position );
        }
    }




    @Override
    public Resource transform(Resource resource, Options options) {
        // Compresses with the format held in source at quality position, so TextCursor(3) yields
        // JPEG at 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat) source, position, baos);
        // The input is recycled only after its bytes are already in baos.
        resource.recycle();
        return new BytesResource(baos.toByteArray());
    }



    /**
     * Copies DialogParams into a new AppDialog's controller. A custom view takes the place of
     * title and icon, and any view the controller already holds gets its text or drawable set
     * directly.
     */
    public AppDialog createDialog() {
        final DialogParams params = ( DialogParams ) source;

        final AppDialog dialog = new AppDialog( params.context, position );
        final DialogController dc = dialog.controller;
        if( params.customView != null ){
            dc.customView = params.customView;
        }
        else{
            if( params.title != null ){
                dc.title = params.title;

                TextView textview = dc.titleView;

                if( textview != null ){
                    textview.setText(params.title);
                }
            }
            if( params.icon != null ){

                dc.icon = params.icon;
                dc.iconId = 0;

                ImageView imageview = dc.iconView;
                if( imageview != null ){
                    imageview.setVisibility(View.VISIBLE);
                    imageview.setImageDrawable(params.icon);
                }
            }
        }

        if( params.message != null )
        {

            TextView textview = dc.messageView;

            dc.message = params.message;
            if( textview != null )
            {
                textview.setText(params.message);
            }
        }

        if ( params.positiveText != null ) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            dc.setButton( -1, params.positiveText, params.positiveListener );
        }


        if ( params.negativeText != null ) {
            dc.setButton( -2, params.negativeText, params.negativeListener );
        }


        if( params.adapter != null  )
        {
            int layout = dc.listLayout;

            AlertController.RecycleListView listView = ( AlertController.RecycleListView ) params.inflater
                    .inflate(layout, null);


            int itemLayout;

            // checkable picks the single-choice item layout; otherwise the multi-choice one is
            // used.
            if( params.checkable )
            {
                itemLayout = dc.singleChoiceItemLayout;
            } else
            {
                itemLayout = dc.multiChoiceItemLayout;
            }

            ListAdapter listadapter = params.adapter;

            if( listadapter != null ) {
                dc.listAdapter = listadapter;
            }
            else
            {
                dc.listAdapter = new ChoiceAdapter(params.context, itemLayout );
            }

            dc.checkedItem = params.checkedItem;

            if(params.itemClickListener != null ) {
                // The click listener is only installed when params carries an item click listener.
                listView.setOnItemClickListener(new ClickDispatcher2( params, 0, dc ));
            }

            if( params.checkable ){
                // Mode 1 is ListView.CHOICE_MODE_SINGLE, matching the single-choice layout picked
                // above.
                listView.setChoiceMode( 1 );
            }

            dc.listView = listView;
        }

        dialog.setCancelable( params.cancelable );

        // Outside touches are set to cancel only for cancelable dialogs; otherwise that setting is
        // left at its default.
        if( params.cancelable ){
            dialog.setCanceledOnTouchOutside( true );
        }

        dialog.setOnCancelListener(  null );
        dialog.setOnDismissListener( null );


        DialogInterface.OnKeyListener onkeylistener = params.keyListener;
        if( onkeylistener != null ) {
            dialog.setOnKeyListener( onkeylistener );
        }

        return dialog;
    }

    @Override public boolean onClick(View view) {
        (( BottomSheetBehavior )source).setState( position );
        return true;
    }

    @Override public void onResponse(Object response) {

        String json = ( String ) response;
        AddressActivity act = ( ( AddressActivity ) source);
        // Dismissed before parsing, so the loading dialog closes on every outcome.
        act.loadingDialog.dismiss();


        try {
            int pos = -1;

            JSONObject j = new JSONObject(json);

            // Success requires statusCode "0" (any case) and a non-empty data array containing an
            // entry whose idstore_warehouse equals the store id, ignoring case. Every other case,
            // parse errors included, shows the no-address dialog.
            if(j.getString("statusCode").equalsIgnoreCase("0")){

                JSONArray addrList = j.getJSONArray("data");

                if(addrList.length()>0){

                    for(int i= 0;i<addrList.length(); i++){
                        JSONObject addr = addrList.getJSONObject(i);

                        String whId = addr.getString("idstore_warehouse");

                        if(whId.equalsIgnoreCase(((AddressActivity) source).apiHelper.getStoreId())){
                            // pos ends as the last matching index and only decides success.
                            pos = i;
                        }
                    }

                    if(pos!= -1){

                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        // The address sent back is addresses.get(position), the index given at
                        // construction, not pos. A failing index or cast here is caught below and
                        // shows the no-address dialog.
                        bundle.putSerializable("AM", (Serializable) ((AddressActivity) source).addresses.get(position));
                        data.putExtras(bundle);
                        act.setResult(Activity.RESULT_OK,data);
                        act.finish();


                    }else {
                        act.showNoAddressDialog();
                    }
                }else {
                    act.showNoAddressDialog();
                }
            }else
                act.showNoAddressDialog();
        }catch (Exception e){
            act.showNoAddressDialog();

        }
    }


}
