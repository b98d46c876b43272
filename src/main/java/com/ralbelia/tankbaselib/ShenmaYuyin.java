/*
 * Voice input for the game: Init must run first, since it creates the recognizer on the activity's
 * context and attaches the listener, and every other method uses those two fields. StartListening,
 * StopListening and CancelListening each post one recognizer call to the UI thread and return at
 * once. The listener turns the engine's answers into OnVoiceResult or OnVoiceError messages.
 * OnDestroy calls destroy on the caller's own thread rather than posting it.
 */
package com.ralbelia.tankbaselib;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

/**
 * Voice input through Android's SpeechRecognizer. The engine calls from its own thread, so the
 * recognizer is driven on the UI thread; answers go back through the activity's CallUnity.
 */
public class ShenmaYuyin {

	private BaseActivity mActivity;
	private SpeechRecognizer mRecognizer;

	public void Init(BaseActivity activity)
	{
		mActivity = activity;
		// Created here rather than in StartListening, so every later call and every callback goes
		// through this one recognizer.
		mRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
		mRecognizer.setRecognitionListener(mListener);
	}

	public void StartListening()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run()
			{
				// Only the free-form language model is set and no language extra is added.
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				mRecognizer.startListening(intent);
			}
		});
	}

	public void StopListening()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run()
			{
				mRecognizer.stopListening();
			}
		});
	}

	public void CancelListening()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run()
			{
				mRecognizer.cancel();
			}
		});
	}

	public void OnDestroy()
	{
		// Runs directly on the calling thread, unlike the three listening methods.
		mRecognizer.destroy();
	}

	private RecognitionListener mListener = new RecognitionListener() {
		// For example, candidates ["fire", "hire"] send OnVoiceResult with "fire", and "hire" is
		// dropped.
		@Override
		public void onResults(Bundle results) {
			// The best match comes first.
			mActivity.CallUnity("OnVoiceResult", results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0));
		}

		@Override
		public void onError(int error) {
			// The integer code goes out as decimal text, so ERROR_NO_MATCH arrives as "7".
			mActivity.CallUnity("OnVoiceError", String.valueOf(error));
		}

		// These callbacks, including partial results, send nothing to the engine.
		@Override public void onReadyForSpeech(Bundle params) {}
		@Override public void onBeginningOfSpeech() {}
		@Override public void onRmsChanged(float rmsdB) {}
		@Override public void onBufferReceived(byte[] buffer) {}
		@Override public void onEndOfSpeech() {}
		@Override public void onPartialResults(Bundle partialResults) {}
		@Override public void onEvent(int eventType, Bundle params) {}
	};
}
