#!/usr/bin/env bash
# One-time machine setup (Debian): aapt v1 (Android 10) and the API 29 framework-res.apk that
# aapt links against. Idempotent; uses sudo when not run as root.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=
[ "$(id -u)" = 0 ] || SUDO=sudo
$SUDO apt-get update
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y aapt android-framework-res
