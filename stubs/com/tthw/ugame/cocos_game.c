/*
 * Stand-in for a Cocos2d-x game's native side: the JNI body of U8JNIHelper.CocosCallbackHelper.
 * It hands callback id, tag and message to com.tthw.ugame.CocosGame.receive, where the game would
 * dispatch them to its scripts.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_u8_sdk_cocos2d_U8JNIHelper_CocosCallbackHelper(JNIEnv *env, jclass helper, jint callbackId, jint tag, jstring message)
{
    jclass game = (*env)->FindClass(env, "com/tthw/ugame/CocosGame");
    if (game == NULL) {
        return;
    }
    jmethodID receive = (*env)->GetStaticMethodID(env, game, "receive", "(IILjava/lang/String;)V");
    if (receive == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, game, receive, callbackId, tag, message);
}
