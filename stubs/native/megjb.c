/*
 * Stand-in for libmegjb, the game's native core. It holds the JNI functions that the Java side
 * calls and reports each call, with its arguments, as one line "libmegjb: name(args)" on Java's
 * System.out (a native printf would not reach the same stream). There is no game behind it.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void report(JNIEnv *env, const char *name, const char *args)
{
	size_t size = strlen(name) + strlen(args) + 16;
	char *line = malloc(size);
	snprintf(line, size, "libmegjb: %s(%s)", name, args);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println",
			"(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
	free(line);
}

static void reportStrings(JNIEnv *env, const char *name, jstring first, jstring second)
{
	const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "null";
	const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "null";
	size_t size = strlen(a) + strlen(b) + 3;
	char *args = malloc(size);
	snprintf(args, size, second ? "%s, %s" : "%s", a, b);
	report(env, name, args);
	free(args);
	if (first) (*env)->ReleaseStringUTFChars(env, first, a);
	if (second) (*env)->ReleaseStringUTFChars(env, second, b);
}

static void reportInt(JNIEnv *env, const char *name, jint value)
{
	char args[16];
	snprintf(args, sizeof args, "%d", (int) value);
	report(env, name, args);
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_SetAppInfo(JNIEnv *env, jclass cls,
		jstring gamename, jstring version)
{
	reportStrings(env, "SetAppInfo", gamename, version);
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_SetDeviceID(JNIEnv *env, jclass cls,
		jstring id)
{
	reportStrings(env, "SetDeviceID", id, NULL);
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_zszHttpCallBack(JNIEnv *env, jclass cls,
		jstring tag, jstring reply)
{
	reportStrings(env, "zszHttpCallBack", tag, reply);
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_setIsHuoDong(JNIEnv *env, jclass cls,
		jboolean on)
{
	report(env, "setIsHuoDong", on ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_SaveUserData(JNIEnv *env, jclass cls)
{
	report(env, "SaveUserData", "");
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_smsSuccessed(JNIEnv *env, jclass cls,
		jint id)
{
	reportInt(env, "smsSuccessed", id);
}

JNIEXPORT void JNICALL Java_com_game_jni_JniTestHelper_setPayMode(JNIEnv *env, jclass cls,
		jint mode)
{
	reportInt(env, "setPayMode", mode);
}
