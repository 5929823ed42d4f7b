/*
 * Stand-in for a Cocos2d-x game's native side: the JNI body of U8JNIHelper.CocosCallbackHelper.
 * It hands callback type, return code and data to com.tthw.ugame.CocosGame.receive, where the
 * game would dispatch them to its scripts.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_u8_sdk_cocos2d_U8JNIHelper_CocosCallbackHelper(JNIEnv *env, jclass helper, jint callbackType, jint retCode, jstring retData)
{
    jclass game = (*env)->FindClass(env, "com/tthw/ugame/CocosGame");
    if (game == NULL) {
        return;
    }
    jmethodID receive = (*env)->GetStaticMethodID(env, game, "receive", "(IILjava/lang/String;)V");
    if (receive == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, game, receive, callbackType, retCode, retData);
}
