/*
 * Stand-in for mountdrv.dll, the native side of MountDrive: mounts a drive letter on a disk
 * partition in the device folder of devns.c.
 */
#include <jni.h>

jboolean devns_link(JNIEnv *env, jstring name, jstring disk, jstring part);

JNIEXPORT jboolean JNICALL Java_MountDrive_defineDOSDevice(JNIEnv *env, jobject self, jstring devName, jstring diskNo, jstring partNo)
{
        return devns_link(env, devName, diskNo, partNo);
}
