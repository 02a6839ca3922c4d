/*
 * Shows a screen of ten mode buttons, each paired with a label, and records the user's choice in
 * static fields of MainActivity. onCreateView inflates the layout, stores every button and label
 * in static fields, sets their texts and attaches one click listener per button. Each listener
 * writes its mode's settings into MainActivity, stores the button's number in pilihanMODE and
 * calls GANTIMODE, which hides the chosen button, marks its label, restores all the others and
 * finally calls MainActivity.GANTIMODE. Every listener calls setText on MainActivity.textmode, so
 * that view must be assigned before any click.
 */
package com.melririo.superpingerantilagpro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class MODE_A1 extends Fragment {

    /**
     * Static, so all instances of this fragment share these references, and each onCreateView
     * overwrites them with the views of the newest layout; buttonmodeA1 to buttonmodeA4 carry the
     * four modes whose listeners set automode to true.
     */
    public static Button buttonmodeA1;
    public static Button buttonmodeA2;
    public static Button buttonmodeA3;
    public static Button buttonmodeA4;
    public static Button buttonmodeA5;
    public static Button buttonmodeA6;
    public static Button buttonmodeA7;
    public static Button buttonmodeA8;
    public static Button buttonmodeA9;
    public static Button buttonmodeA10;

    /**
     * One label per button, matched by number; each shows TEXT_JUDUL_KECIL unless its button is
     * the selected one, when it reads YOU SELECTED THIS MODE instead.
     */
    public static TextView textViewA1;
    public static TextView textViewA2;
    public static TextView textViewA3;
    public static TextView textViewA4;
    public static TextView textViewA5;
    public static TextView textViewA6;
    public static TextView textViewA7;
    public static TextView textViewA8;
    public static TextView textViewA9;
    public static TextView textViewA10;

    /**
     * Captions for the first four buttons, which are also copied into
     * MainActivity.stringMODEBERAPA and MainActivity.textmode on a click; being public static and
     * not final, a change to one alters both the caption and the value stored on the next click.
     */
    public static String modeA1 ="SCRIPT EXPERIMENT #1";
    public static String modeA2 ="SCRIPT EXPERIMENT #2";
    public static String modeA3 ="SCRIPT EXPERIMENT #3";
    public static String modeA4 ="SCRIPT EXPERIMENT #4";

    /**
     * Captions for the six modes whose listeners set automode to false and give SPEEDBERAPA a
     * value from 1 to 6 that follows their order.
     */
    public static String modeA5 ="SCRIPT #1";
    public static String modeA6 ="SCRIPT #2";
    public static String modeA7 ="SCRIPT #3";
    public static String modeA8 ="SCRIPT #4";
    public static String modeA9 ="SCRIPT #5";
    public static String modeA10 ="SCRIPT #6";
    /**
     * Default label text, shown above every button that is not the selected one.
     */
    public static String TEXT_JUDUL_KECIL="change mode to :";
    /**
     * Number from 1 to 10 of the last clicked button, written by each listener just before it
     * calls GANTIMODE; it stays 0 until the first click in this instance.
     */
    int pilihanMODE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the view is only returned here and the FragmentManager adds it
        // to container itself.
        View rootView = inflater.inflate(R.layout.mode_a1,
                container, false);

        // Each lookup must find its id in R.layout.mode_a1; findViewById returns null otherwise,
        // and the setText calls below would then throw NullPointerException.
        buttonmodeA1 = rootView.findViewById(R.id.buttonmodeA1);
        buttonmodeA2 = rootView.findViewById(R.id.buttonmodeA2);
        buttonmodeA3 = rootView.findViewById(R.id.buttonmodeA3);
        buttonmodeA4 = rootView.findViewById(R.id.buttonmodeA4);

        buttonmodeA5 = rootView.findViewById(R.id.buttonmodeA5);
        buttonmodeA6 = rootView.findViewById(R.id.buttonmodeA6);
        buttonmodeA7 = rootView.findViewById(R.id.buttonmodeA7);
        buttonmodeA8 = rootView.findViewById(R.id.buttonmodeA8);
        buttonmodeA9 = rootView.findViewById(R.id.buttonmodeA9);
        buttonmodeA10 = rootView.findViewById(R.id.buttonmodeA10);

        textViewA1 = rootView.findViewById(R.id.textViewA1);
        textViewA2 = rootView.findViewById(R.id.textViewA2);
        textViewA3 = rootView.findViewById(R.id.textViewA3);
        textViewA4 = rootView.findViewById(R.id.textViewA4);

        textViewA5 = rootView.findViewById(R.id.textViewA5);
        textViewA6 = rootView.findViewById(R.id.textViewA6);
        textViewA7 = rootView.findViewById(R.id.textViewA7);
        textViewA8 = rootView.findViewById(R.id.textViewA8);
        textViewA9 = rootView.findViewById(R.id.textViewA9);
        textViewA10 = rootView.findViewById(R.id.textViewA10);

        // Every label starts with the default text; the check further down may then mark the first
        // one.
        textViewA1.setText(TEXT_JUDUL_KECIL);
        textViewA2.setText(TEXT_JUDUL_KECIL);
        textViewA3.setText(TEXT_JUDUL_KECIL);
        textViewA4.setText(TEXT_JUDUL_KECIL);

        textViewA5.setText(TEXT_JUDUL_KECIL);
        textViewA6.setText(TEXT_JUDUL_KECIL);
        textViewA7.setText(TEXT_JUDUL_KECIL);
        textViewA8.setText(TEXT_JUDUL_KECIL);
        textViewA9.setText(TEXT_JUDUL_KECIL);
        textViewA10.setText(TEXT_JUDUL_KECIL);

        // Captions come from the static strings, so the text a button shows is the same String
        // object its listener later stores in MainActivity.stringMODEBERAPA.
        buttonmodeA1.setText(modeA1);
        buttonmodeA2.setText(modeA2);
        buttonmodeA3.setText(modeA3);
        buttonmodeA4.setText(modeA4);

        buttonmodeA5.setText(modeA5);
        buttonmodeA6.setText(modeA6);
        buttonmodeA7.setText(modeA7);
        buttonmodeA8.setText(modeA8);
        buttonmodeA9.setText(modeA9);
        buttonmodeA10.setText(modeA10);

        // When MainActivity.stringMODEBERAPA refers to the same object as modeA1, as
        // buttonmodeA1's listener leaves it, the first label is marked and its button hidden;
        // pilihanMODE is left at 0 here and MainActivity.GANTIMODE is not called.
        if(MainActivity.stringMODEBERAPA==modeA1){
            textViewA1.setText("YOU SELECTED THIS MODE");
            buttonmodeA1.setVisibility(View.GONE);
        }


        // The first four listeners share automode true, delayPING 1100 and SPEEDBERAPA 1, and
        // differ only in modeswitch (1, 5, 10 and 15) and in the caption they store.
        buttonmodeA1.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // All MainActivity fields are written before GANTIMODE runs, so they already hold
                // this mode's values when MainActivity.GANTIMODE is called at its end.
                MainActivity.automode=true;
                MainActivity.delayPING = 1100;
                MainActivity.SPEEDBERAPA=1;
                MainActivity.modeswitch = 1;
                MainActivity.stringMODEBERAPA = modeA1;
                // If MainActivity.textmode is still null this throws NullPointerException, and
                // pilihanMODE and GANTIMODE are never reached.
                MainActivity.textmode.setText(modeA1);
                // Must be set before GANTIMODE, which decides what to hide from this value alone.
                pilihanMODE=1;
                GANTIMODE();
            }
        });

        buttonmodeA2.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {

                MainActivity.automode=true;
                MainActivity.delayPING = 1100;
                MainActivity.SPEEDBERAPA=1;
                // modeswitch is the one setting that separates the first four modes; the second
                // button uses 5.
                MainActivity.modeswitch = 5;
                MainActivity.stringMODEBERAPA = modeA2;
                MainActivity.textmode.setText(modeA2);
                pilihanMODE=2;
                GANTIMODE();

            }
        });

        buttonmodeA3.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                MainActivity.automode=true;
                MainActivity.delayPING = 1100;
                MainActivity.SPEEDBERAPA=1;
                // Third automatic mode: modeswitch 10, with the other settings identical to the
                // first button's.
                MainActivity.modeswitch = 10;
                MainActivity.stringMODEBERAPA = modeA3;
                MainActivity.textmode.setText(modeA3);
                pilihanMODE=3;
                GANTIMODE();

            }
        });

        buttonmodeA4.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                MainActivity.automode=true;
                MainActivity.delayPING = 1100;
                MainActivity.SPEEDBERAPA=1;
                // Fourth automatic mode: modeswitch 15, the largest of the four values.
                MainActivity.modeswitch = 15;
                MainActivity.stringMODEBERAPA = modeA4;
                MainActivity.textmode.setText(modeA4);
                pilihanMODE=4;
                GANTIMODE();

            }
        });

        // The remaining six listeners set automode to false, delayPING to 500 and SPEEDBERAPA to
        // the button's number minus four, for example 1 for buttonmodeA5 and 6 for buttonmodeA10.
        buttonmodeA5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // These listeners never write modeswitch, so MainActivity keeps whatever value the
                // last automatic mode, or its own initial state, left in it.
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                MainActivity.SPEEDBERAPA = 1;
                MainActivity.stringMODEBERAPA = modeA5;
                MainActivity.textmode.setText(modeA5);
                pilihanMODE=5;
                GANTIMODE();

            }
        });

        buttonmodeA6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                // Second of the six manual modes, so SPEEDBERAPA is 2.
                MainActivity.SPEEDBERAPA = 2;
                MainActivity.stringMODEBERAPA = modeA6;
                MainActivity.textmode.setText(modeA6);
                pilihanMODE=6;
                GANTIMODE();

            }
        });

        buttonmodeA7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                // Third of the six, so SPEEDBERAPA is 3.
                MainActivity.SPEEDBERAPA = 3;
                MainActivity.stringMODEBERAPA = modeA7;
                MainActivity.textmode.setText(modeA7);
                pilihanMODE=7;
                GANTIMODE();

            }
        });

        buttonmodeA8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                // Fourth of the six, so SPEEDBERAPA is 4.
                MainActivity.SPEEDBERAPA = 4;
                MainActivity.stringMODEBERAPA = modeA8;
                MainActivity.textmode.setText(modeA8);
                pilihanMODE=8;
                GANTIMODE();

            }
        });

        buttonmodeA9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                // Fifth of the six, so SPEEDBERAPA is 5.
                MainActivity.SPEEDBERAPA = 5;
                MainActivity.stringMODEBERAPA = modeA9;
                MainActivity.textmode.setText(modeA9);
                pilihanMODE=9;
                GANTIMODE();

            }
        });

        buttonmodeA10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MainActivity.automode=false;
                MainActivity.delayPING = 500;
                // The last button gives SPEEDBERAPA its largest value, 6.
                MainActivity.SPEEDBERAPA = 6;
                MainActivity.stringMODEBERAPA = modeA10;
                MainActivity.textmode.setText(modeA10);
                pilihanMODE=10;
                GANTIMODE();

            }
        });

        // Returned to the FragmentManager for display; the static fields set above keep referring
        // to views inside this layout.
        return rootView;
    }

    // hides the button of the selected mode, marks its label and shows all other buttons
    void GANTIMODE(){
        // The ten checks are separate ifs rather than else-if, but pilihanMODE holds one value, so
        // at most one block runs; a value outside 1 to 10, such as the initial 0, runs none and
        // goes straight to MainActivity.GANTIMODE.
        if(pilihanMODE==1){

            // Example: a click on buttonmodeA1 sets pilihanMODE to 1, so only this block runs;
            // GONE removes the button from the layout, leaving no empty space, while the other
            // nine are made visible.
            buttonmodeA1.setVisibility(View.GONE);

            // Every other button is shown again because the previously chosen one may have been
            // hidden by an earlier call.
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);


            // The chosen label is replaced and each other label reset, so exactly one label shows
            // the selected text after any block.
            textViewA1.setText("YOU SELECTED THIS MODE");

            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }
        // Same pattern for the second button: it alone is hidden and textViewA2 alone is marked.
        if(pilihanMODE==2){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.GONE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText("YOU SELECTED THIS MODE");

            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Reached after a click on buttonmodeA3, whose listener has just set modeswitch to 10.
        if(pilihanMODE==3){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.GONE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText("YOU SELECTED THIS MODE");

            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Last of the blocks for the automatic modes; buttonmodeA4's listener set modeswitch to 15
        // before this runs.
        if(pilihanMODE==4){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.GONE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);


            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText("YOU SELECTED THIS MODE");

            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // From here on the blocks match the listeners that set automode to false; 5 hides
        // buttonmodeA5 and marks textViewA5.
        if(pilihanMODE==5){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.GONE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText("YOU SELECTED THIS MODE");

            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Reached after buttonmodeA6, whose listener set SPEEDBERAPA to 2.
        if(pilihanMODE==6){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.GONE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText("YOU SELECTED THIS MODE");

            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Reached after buttonmodeA7, whose listener set SPEEDBERAPA to 3.
        if(pilihanMODE==7){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.GONE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText("YOU SELECTED THIS MODE");

            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Reached after buttonmodeA8, whose listener set SPEEDBERAPA to 4.
        if(pilihanMODE==8){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.GONE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText("YOU SELECTED THIS MODE");

            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Reached after buttonmodeA9, whose listener set SPEEDBERAPA to 5.
        if(pilihanMODE==9){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.GONE);
            buttonmodeA10.setVisibility(View.VISIBLE);

            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText("YOU SELECTED THIS MODE");

            textViewA10.setText(TEXT_JUDUL_KECIL);
        }

        // Block for the last button, whose listener set SPEEDBERAPA to 6; the buttons and labels
        // are updated exactly as in the nine blocks above.
        if(pilihanMODE==10){

            buttonmodeA1.setVisibility(View.VISIBLE);
            buttonmodeA2.setVisibility(View.VISIBLE);
            buttonmodeA3.setVisibility(View.VISIBLE);
            buttonmodeA4.setVisibility(View.VISIBLE);
            buttonmodeA5.setVisibility(View.VISIBLE);
            buttonmodeA6.setVisibility(View.VISIBLE);
            buttonmodeA7.setVisibility(View.VISIBLE);
            buttonmodeA8.setVisibility(View.VISIBLE);
            buttonmodeA9.setVisibility(View.VISIBLE);
            buttonmodeA10.setVisibility(View.GONE);


            textViewA1.setText(TEXT_JUDUL_KECIL);
            textViewA2.setText(TEXT_JUDUL_KECIL);
            textViewA3.setText(TEXT_JUDUL_KECIL);
            textViewA4.setText(TEXT_JUDUL_KECIL);
            textViewA5.setText(TEXT_JUDUL_KECIL);
            textViewA6.setText(TEXT_JUDUL_KECIL);
            textViewA7.setText(TEXT_JUDUL_KECIL);
            textViewA8.setText(TEXT_JUDUL_KECIL);
            textViewA9.setText(TEXT_JUDUL_KECIL);
            textViewA10.setText("YOU SELECTED THIS MODE");
        }
        // Runs after the buttons and labels are updated, on every call, including one where no
        // block matched; by then MainActivity's static fields already hold the values the listener
        // wrote.
        MainActivity.GANTIMODE();
    }
}
