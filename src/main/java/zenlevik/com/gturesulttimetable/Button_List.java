/*
 * A menu screen with six buttons, each of which opens the Web activity with its own URL passed as
 * the "url" extra, alongside a banner ad and a full-screen interstitial. onCreate wires every
 * button to this activity's onClick and records connectivity once through ConnectionDetector.
 * onClick reads that stored flag. Each click first requests an interstitial, which its listener
 * displays whenever the load completes. The banner's pause, resume and destroy calls are forwarded
 * from the matching activity lifecycle methods.
 */
package zenlevik.com.gturesulttimetable;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Button_List extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only in onCreate, so onClick sees connectivity as it was when the activity was created,
     * not at click time.
     */
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Created once in onCreate and reused for every click; showFullScreenAdd issues a new load on
     * it each time.
     */
    private InterstitialAd interstitialAd;
    /**
     * Used as a scratch reference while wiring listeners; after onCreate it holds the event
     * button.
     */
    private Button mButton;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button);

        // The ad unit id must be set before any loadAd call in showFullScreenAdd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_add));

        mButton = findViewById(R.id.res_1);


        mAdView = findViewById(R.id.adView);
        // Registering the emulator as a test device makes it receive test ads instead of live
        // ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);


        // Every button shares this activity as its listener, and onClick tells them apart by view
        // id.
        mButton.setOnClickListener(this);

        mButton = findViewById(R.id.res_2);
        mButton.setOnClickListener(this);

        mButton = findViewById(R.id.all_res);
        mButton.setOnClickListener(this);

        mButton = findViewById(R.id.time_table);
        mButton.setOnClickListener(this);


        mButton = findViewById(R.id.exam_paper);
        mButton.setOnClickListener(this);


        mButton = findViewById(R.id.event);

        mButton.setOnClickListener(this);
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet(); // true or false

    }


    @Override
    public void onClick(View v) {
        // The ad request runs asynchronously, so the code below runs before any interstitial
        // appears.
        showFullScreenAdd();
        Intent i = new Intent(getApplicationContext(), Web.class);
        Intent intent = new Intent(getApplicationContext(), Button_List.class);
        // The menu is already on top, so it is reused rather than launched again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Offline at creation time, a click shows only this toast and opens no page.
        if (isInternetPresent) {
            switch (v.getId()) {


                // Each case stores its own link under the same "url" key and then starts Web with
                // it.
                case R.id.res_1:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/Aag70z");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection", "Pless Check Internet and Restart application.", false);
                    }
                    break;

                case R.id.res_2:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/YjJM4k");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection",
                                "Pless Check Internet and Restart application.", false);
                    }
                    break;
                case R.id.all_res:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/84kYFq");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection",
                                "Pless Check Internet and Restart application.", false);
                    }
                    break;
                case R.id.time_table:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/Bz3UNN");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection",
                                "Pless Check Internet and Restart application.", false);
                    }
                    break;
                case R.id.exam_paper:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/CED97K");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection",
                                "Pless Check Internet and Restart application.", false);
                    }
                    break;


                case R.id.event:
                    if (isInternetPresent) {
                        i.putExtra("url", "https://goo.gl/D9wzew");
                        startActivity(i);
                    } else {
                        showAlertDialog(Button_List.this, "No Internet Connection",
                                "Pless Check Internet and Restart application.", false);
                    }
                    break;


                // An id outside the six buttons launches nothing.
                default:
                    break;


            }

        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a dialog with the given title and message and a single OK button; the context must be
     * an activity for show() to attach a window.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Set Dialog Title
        alertDialog.setTitle(title);

        // Set Dialog Message
        alertDialog.setMessage(message);

        // Set OK Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            // Left empty because a positive AlertDialog button dismisses the dialog by default.
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Show Alert Message
        alertDialog.show();
    }


    @Override
    public void onPause() {
        // findViewById returns null when the layout lacks the id, so the ad is only touched if it
        // exists.
        if (mAdView != null) {
            mAdView.pause();
        }
        // The ad is paused before the superclass pause so it stops while the activity is still
        // valid.
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Resumes the superclass first, then the ad, which mirrors the order used in onPause.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Frees the banner's resources before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public void showFullScreenAdd() {
        Log.i("TAG", "showFullScreenAdd: ");
        // Each call sends a fresh request, so repeated clicks can start several loads.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads, which may be after Web has already opened.
                showInterstitial();
                Log.i("TAG", "onAdLoaded: ");
            }
        });
    }

    private void showInterstitial() {
        // Guards show(), which only works once a load has finished.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            Log.i("TAG", "showInterstitial: ");
        }

    }


}
