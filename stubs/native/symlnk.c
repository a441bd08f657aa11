/*
 * Stand-in for symlnk.dll, the native side of CrSymLnk: makes a link to a disk partition in the
 * device folder of devns.c.
 */
#include <jni.h>

jboolean devns_link(JNIEnv *env, jstring name, jstring disk, jstring part);

JNIEXPORT jboolean JNICALL Java_CrSymLnk_createLink(JNIEnv *env, jobject self, jstring LnkName, jstring Disk_no, jstring Part_no)
{
        return devns_link(env, LnkName, Disk_no, Part_no);
}
